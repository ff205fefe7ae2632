/*
 * Robolectric tests of the order form's address flows. openForm sets address_types_enabled on the
 * replacement server's config and stores that config. It adds pickup mode if asked, logs in with
 * the given user fields and adds two Margheritas. It then opens the cart and moves to the form.
 * Each flow chains screens started for a result: next captures a screen's request into a
 * one-element array and builds it. returnResult hands a finished screen's result back, innermost
 * screen first, then its starter. Outcomes are read from the server state (orders and the user's
 * addresses), from the stored current order and from the form's text.
 */
package com.talvonix.base.ui.checkout;

import static com.talvonix.base.ui.checkout.CheckoutScreens.addToCart;
import static com.talvonix.base.ui.checkout.CheckoutScreens.payCashNoChange;
import static com.talvonix.base.ui.checkout.CheckoutScreens.returnResult;
import static com.talvonix.base.ui.checkout.CheckoutScreens.shown;
import static com.talvonix.base.ui.checkout.CheckoutScreens.toForm;
import static com.talvonix.base.ui.checkout.CheckoutScreens.click;
import static com.talvonix.base.ui.checkout.CheckoutScreens.find;
import static com.talvonix.base.ui.checkout.CheckoutScreens.idle;
import static com.talvonix.base.ui.checkout.CheckoutScreens.laidOut;
import static com.talvonix.base.ui.checkout.CheckoutScreens.next;
import static com.talvonix.base.ui.checkout.CheckoutScreens.open;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storeConfig;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storePickupMode;
import static com.talvonix.base.ui.checkout.CheckoutScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.StreetAddress;
import com.talvonix.base.ui.Session;
import com.talvonix.base.ui.checkout.address.CheckoutAddressActivity;
import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressActivity;
import com.talvonix.base.ui.checkout.address.add.AddressSuggestionAdapter;
import com.talvonix.base.ui.checkout.address.type.TypeAddressActivity;
import com.talvonix.base.ui.checkout.delivery.DeliveryTypeActivity;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The order form's address (ui/checkout/address): the address tabs with the add screen, the typed
 * flow (TypeAddressActivity) for a delivery type and for a pickup type, reached as the form and the
 * delivery-type screen start them, against the replacement server's user and street suggestions.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAddressTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * This is set by openForm, and nextFrom clicks its rows, so openForm must run first.
     */
    private CheckoutActivity activity;

    /** The cart's Next for a logged-in user with these user_info fields, in delivery mode unless pickup. */
    private void openForm(String userFields, boolean pickup, boolean addressTypes) {
        // The flag must be set before storeConfig, which parses and stores the server's config as
        // it stands.
        app.server.state().config().getAsJsonObject("common_settings").addProperty("address_types_enabled", addressTypes);
        storeConfig(app, new JsonArray());
        // Pickup mode is applied after storeConfig, because it changes the configuration that call
        // saved.
        if (pickup) {
            storePickupMode(app);
        }
        Session.logIn(app, userFields);
        addToCart(app, 101, 2, 450);
        activity = open();
        toForm(activity);
    }



    /**
     * The stored current order is turned back into JSON and its order member is returned for field
     * checks.
     */
    private JsonObject storedOrder() {
        return new Gson().toJsonTree(app.prefs().getCurrentOrder()).getAsJsonObject().getAsJsonObject("order");
    }

    private static JsonArray serverAddresses(AppTestRule app) {
        // These are the addresses the replacement server holds for the logged-in user's phone.
        return app.server.state().users.get(Session.PHONE).getAsJsonArray("addresses");
    }

    /**
     * The three fields are set directly, with no suggestion chosen.
     */
    private static void fill(Activity screen, String street, String house, String flat) {
        ((EditText) screen.findViewById(R.id.edit_street)).setText(street);
        ((EditText) screen.findViewById(R.id.edit_home_number)).setText(house);
        ((EditText) screen.findViewById(R.id.edit_flat)).setText(flat);
    }

    @Test
    public void aDeliveryOrderGoesToAnAddressAddedWithASuggestedStreet() {
        openForm("{}", false, false);
        // A one-element array lets next hand out the captured request, which returnResult needs
        // later.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        activity.findViewById(R.id.text_address).performClick();
        CheckoutAddressActivity addresses = next(activity, CheckoutAddressActivity.class, started);
        idle();
        ShadowActivity.IntentForResult[] toAdd = new ShadowActivity.IntentForResult[1];
        addresses.findViewById(R.id.fab_add).performClick();
        CheckoutAddAddressActivity add = next(addresses, CheckoutAddAddressActivity.class, toAdd);

        AppCompatAutoCompleteTextView street = add.findViewById(R.id.edit_street);
        street.setText("harb");
        // Suggestions load asynchronously, so the wait lasts until the suggestion adapter is set
        // and has entries.
        AppTestRule.waitFor("the suggestions", () -> street.getAdapter() instanceof AddressSuggestionAdapter && street.getAdapter().getCount() > 0);
        // The listener is called directly, as a tap on the first suggestion would do.
        street.getOnItemClickListener().onItemClick(null, street, 0, 0);
        // Choosing the suggestion puts the city-prefixed street into the field.
        assertEquals("Northport, Harbour Street", street.getText().toString());
        fill(add, street.getText().toString(), "12", "5");
        add.findViewById(R.id.btn_save).performClick();
        // Saving finishes the screen once the server has answered.
        AppTestRule.waitFor("the address saved", add::isFinishing);
        returnResult(addresses, toAdd[0], add);

        // The list now holds the one address just added.
        assertEquals(1, laidOut(addresses, R.id.recycle_addresses).getAdapter().getItemCount());
        // Tapping a row chooses that address and finishes the list screen.
        laidOut(addresses, R.id.recycle_addresses).findViewHolderForAdapterPosition(0).itemView.performClick();
        returnResult(activity, started[0], addresses);
        // The form shows the street and building but not the flat.
        assertEquals("Northport, Harbour Street, 12", text(activity.getWindow().getDecorView(), R.id.text_address));

        // started is reused, since the address screen's request has already been returned.
        DeliveryTypeActivity types = nextFrom(R.id.text_delivery_type, DeliveryTypeActivity.class, started);
        click(types, R.id.recycle_delivery_type, 0);
        returnResult(activity, started[0], types);
        payCashNoChange(activity);
        activity.findViewById(R.id.btn_make_order).performClick();
        AppTestRule.waitFor("the success screen", () -> shown(activity) instanceof OrderSuccessFragment);

        // Only one order is placed here, so the first stored request is that order's.
        JsonObject request = app.server.state().orders.values().iterator().next().getAsJsonObject("request");
        assertEquals(false, request.get("is_pickup").getAsBoolean());
        JsonObject address = request.getAsJsonObject("address");
        assertEquals("Northport, Harbour Street", address.get("street").getAsString());
        assertEquals("12", address.get("building").getAsString());
        assertEquals("5", address.get("flat").getAsString());
        // The address is saved on the server exactly once.
        assertEquals(1, serverAddresses(app).size());
    }

    /**
     * This clicks a form row, then builds the screen it started and records its request in
     * started.
     */
    private <T extends Activity> T nextFrom(int row, Class<T> screen, ShadowActivity.IntentForResult[] started) {
        activity.findViewById(row).performClick();
        return next(activity, screen, started);
    }

    @Test
    public void inTheTypedFlowTheDeleteIconDeletesAndARowTapChooses() {
        // Two saved addresses, with address types enabled so that choosing a delivery type leads
        // to the typed flow.
        openForm("{\"addresses\": [{\"id\": 501, \"street\": \"Harbour Street\", \"street_id\": 10, \"building\": \"1\", \"flat\": \"2\"},"
                + " {\"id\": 502, \"street\": \"Market Square\", \"street_id\": 11, \"building\": \"3\", \"flat\": \"4\"}]}", false, true);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        DeliveryTypeActivity types = nextFrom(R.id.text_delivery_type, DeliveryTypeActivity.class, started);
        click(types, R.id.recycle_delivery_type, 0);
        ShadowActivity.IntentForResult[] toType = new ShadowActivity.IntentForResult[1];
        // Choosing the first type makes the delivery-type screen start TypeAddressActivity.
        TypeAddressActivity typed = next(types, TypeAddressActivity.class, toType);
        idle();

        // Row 0 is address 501, and its delete icon deletes it on the server.
        laidOut(typed, R.id.recycle_addresses).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_delete).performClick();
        // Deletion is asynchronous, so the wait lasts until the list shrinks to one row.
        AppTestRule.waitFor("the address deleted", () -> laidOut(typed, R.id.recycle_addresses).getAdapter().getItemCount() == 1);
        assertEquals(1, serverAddresses(app).size());
        assertEquals(502, serverAddresses(app).get(0).getAsJsonObject().get("id").getAsInt());

        // A tap on the rest of the row chooses the remaining address, 502, without deleting it.
        laidOut(typed, R.id.recycle_addresses).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The typed screen's result goes to the delivery-type screen first, then that screen's
        // result goes to the form.
        returnResult(types, toType[0], typed);
        returnResult(activity, started[0], types);
        assertEquals(1, serverAddresses(app).size());
        assertEquals("Market Square, 3", text(activity.getWindow().getDecorView(), R.id.text_address));
        assertEquals("To the door", text(activity.getWindow().getDecorView(), R.id.text_delivery_type));
        // The chosen address is also written into the stored current order.
        assertEquals("Market Square", storedOrder().getAsJsonObject("address").get("street").getAsString());
    }

    @Test
    public void theTypedFlowReturnsAPickupAddressForAPickupType() {
        // Pickup mode with address types enabled and no saved addresses.
        openForm("{}", true, true);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        CheckoutAddressActivity addresses = nextFrom(R.id.text_address, CheckoutAddressActivity.class, started);
        idle();
        // The first entry of the types list starts the typed flow.
        click(addresses, R.id.recycle_addresses_type, 0);
        ShadowActivity.IntentForResult[] toType = new ShadowActivity.IntentForResult[1];
        TypeAddressActivity typed = next(addresses, TypeAddressActivity.class, toType);
        idle();
        // The pickup address is found among visible text anywhere in the window.
        assertNotNull(find(typed.getWindow().getDecorView(), "Northport, Market Square 1"));

        // The row at position 1 is the one chosen.
        click(typed, R.id.recycle_addresses, 1);
        returnResult(addresses, toType[0], typed);
        returnResult(activity, started[0], addresses);
        assertEquals("Northport, Market Square 1", text(activity.getWindow().getDecorView(), R.id.text_address));
        // Choosing a pickup address stores the workshop id and the pickup flag in the current
        // order.
        assertEquals("12", storedOrder().get("workshop_id").getAsString());
        assertTrue(storedOrder().get("is_pickup").getAsBoolean());
    }

    @Test
    public void inLocalModeOnlyAStoredStreetIsAdded() {
        // The streets mode is set before openForm so the stored config carries it.
        app.server.state().config().getAsJsonObject("common_settings").getAsJsonObject("streets").addProperty("value", "local");
        openForm("{}", false, false);
        // the streets the city screen stores
        RealmExtensionsKt.save(new Gson().fromJson(app.server.state().data("streets").getAsJsonObject().getAsJsonArray("1").get(0), StreetAddress.class));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        CheckoutAddressActivity addresses = nextFrom(R.id.text_address, CheckoutAddressActivity.class, started);
        idle();
        addresses.findViewById(R.id.fab_add).performClick();
        CheckoutAddAddressActivity add = next(addresses, CheckoutAddAddressActivity.class, started);

        // A street not in the stored list is typed.
        fill(add, "Nowhere Lane", "1", "1");
        add.findViewById(R.id.btn_save).performClick();
        idle();
        assertNotNull(find(add.getWindow().getDecorView(), "Choose the street from the list"));
        // Nothing reaches the server and the screen stays open, so the user can correct the
        // street.
        assertTrue(serverAddresses(app).size() == 0 && !add.isFinishing());

        fill(add, "Harbour Street", "7", "8");
        add.findViewById(R.id.btn_save).performClick();
        AppTestRule.waitFor("the address saved", add::isFinishing);
        assertEquals("Harbour Street", serverAddresses(app).get(0).getAsJsonObject().get("street").getAsString());
        // The saved address takes its street id, 10, from the matched stored street.
        assertEquals(10, serverAddresses(app).get(0).getAsJsonObject().get("street_id").getAsInt());
    }

    @Test
    public void aRowScrolledIntoViewShowsNoDeniedReasonOfTheAddressItsViewShowedBefore() {
        JsonArray saved = new JsonArray();
        // Sixteen addresses with ids 500 to 515, each with its index as the building.
        for (int i = 0; i < 16; i++) {
            JsonObject address = new Gson().fromJson("{\"street\": \"Harbour Street\", \"street_id\": 10, \"building\": \"" + i + "\", \"flat\": \"2\"}", JsonObject.class);
            address.addProperty("id", 500 + i);
            if (i < 8) {  // the first half lies outside the delivery zone, the second half has no delivery conditions
                address.add("delivery_conditions", new Gson().fromJson("{\"free_from_sum\": 1000, \"delivery_sum\": 150, \"denied\": \"Outside the zone\"}", JsonObject.class));
            }
            saved.add(address);
        }
        openForm("{\"addresses\": " + saved + "}", false, false);
        // The request is not needed later, so a throwaway array is passed.
        CheckoutAddressActivity addresses = nextFrom(R.id.text_address, CheckoutAddressActivity.class, new ShadowActivity.IntentForResult[1]);
        idle();
        RecyclerView list = addresses.findViewById(R.id.recycle_addresses);
        // A 300-pixel list binds only a few rows at a time, so scrolling reuses the views of
        // earlier rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        // 100 steps of 30 give 3000 pixels, enough to reach the last row.
        for (int step = 0; step < 100; step++) {  // scrolled as a finger does: rows leaving the top are rebound below
            list.scrollBy(0, 30);
        }
        // Position 15 has no delivery conditions, yet its view may have been bound to one of the
        // denied rows 0 to 7.
        View last = list.findViewHolderForAdapterPosition(15).itemView;
        assertTrue(text(last, R.id.text_address).contains("Harbour Street, 15"));
        // A reused view must hide the denied reason its earlier address showed.
        assertEquals(View.GONE, last.findViewById(R.id.text_denied).getVisibility());
    }
}
