package com.talvonix.base.ui.checkout;

import static com.talvonix.base.ui.checkout.CheckoutScreens.addToCart;
import static com.talvonix.base.ui.checkout.CheckoutScreens.cart;
import static com.talvonix.base.ui.checkout.CheckoutScreens.find;
import static com.talvonix.base.ui.checkout.CheckoutScreens.idle;
import static com.talvonix.base.ui.checkout.CheckoutScreens.open;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storeConfig;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storeUser;
import static com.talvonix.base.ui.checkout.CheckoutScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.address.RestaurantAddressActivity;
import com.talvonix.base.ui.checkout.delivery.DeliveryTypeActivity;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity;
import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The order form (navigation.CheckoutFragment) reached from the cart's Next. The screens it opens
 * are played by the test: each writes its choice into the current order, as those screens do, and
 * returns its result.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFormTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private CheckoutActivity activity;

    /**
     * In pickup mode (the delivery-address screens are not in the build), with the settings the mode
     * screen selects: the form wants a restaurant, a time and a payment.
     */
    @Before
    public void cartThenNext() {
        storeConfig(app, new JsonArray());
        AppConfig config = app.prefs().getConfiguration();
        config.setSelectedSettings(config.getPickupSettings());
        app.prefs().saveConfiguration(config);
        app.prefs().savePickup("true");
        // the restaurant the restaurant screen stored (no schedule: no time warning in the cart)
        JsonObject spot = app.server.state().config().getAsJsonArray("cities").get(0).getAsJsonObject()
                .getAsJsonArray("spots").get(0).getAsJsonObject().deepCopy();
        spot.add("schedule", new JsonArray());
        app.prefs().saveRestaurantBanner(new Gson().fromJson(spot, AppConfig.PickupModeInfo.class));
        storeUser(app);
        addToCart(app, 101, 2, 450);
        addToCart(app, 201, 1, 150);
        activity = open();
        activity.findViewById(R.id.btn_next).performClick();
        AppTestRule.waitFor("the order form", () -> shown() instanceof CheckoutFragment);
        idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_fragment_container);
    }

    /** Clicks a form row, checks the screen it opens and returns that screen's result. */
    private void choose(int row, Class<? extends Activity> screen, Intent result) {
        activity.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
    }

    /** The restaurant screen (it stores the chosen restaurant) returns. */
    private void chooseAddress() {
        choose(R.id.text_address, RestaurantAddressActivity.class, new Intent());
    }

    private void chooseDeliveryTypeTimeAndPayment() {
        AppConfig.AddressTypeHolder.Options takeAway = app.prefs().getConfiguration().getCheckoutSettings().getDelivery().getOptions().get(0);
        choose(R.id.text_delivery_type, DeliveryTypeActivity.class, new Intent().putExtra("deliveryType", takeAway));
        // tomorrow in the time dialog (the framework's clock set to now)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        activity.findViewById(R.id.text_time).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.date_picker)).setValue(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        PreferenceStore prefs = app.prefs();
        OrderEnvelope order = prefs.getCurrentOrder();
        order.getOrder().setPayType(0);
        prefs.saveCurrentOrder(order);
        choose(R.id.text_payment, CheckoutPaymentActivity.class, new Intent().putExtra("RESULT_PAYMENT", "Cash"));
    }

    @Test
    public void aValidFormPlacesTheOrder() {
        View form = activity.getWindow().getDecorView();
        assertEquals("Ann", text(form, R.id.edit_name));
        assertEquals("+15550100", text(form, R.id.edit_phone));
        chooseAddress();
        chooseDeliveryTypeTimeAndPayment();
        assertEquals("Harbour Street 4", text(form, R.id.text_address));
        assertEquals("Take away", text(form, R.id.text_delivery_type));
        assertEquals("Cash", text(form, R.id.text_payment));

        activity.findViewById(R.id.btn_make_order).performClick();
        AppTestRule.waitFor("the success screen", () -> shown() instanceof OrderSuccessFragment);
        idle();

        assertEquals(1, app.server.state().orders.size());
        JsonObject stored = app.server.state().orders.values().iterator().next();
        JsonObject request = stored.getAsJsonObject("request");
        assertEquals("+15550100", request.getAsJsonObject("contact").get("phone").getAsString());
        assertTrue(request.get("is_pickup").getAsBoolean());
        assertEquals("11", request.get("workshop_id").getAsString());
        assertEquals(0, request.get("pay_type").getAsInt());
        JsonArray positions = request.getAsJsonArray("positions");
        assertEquals(2, positions.size());
        assertEquals("101", ((JsonElement) positions.get(0)).getAsJsonObject().get("id").getAsString());
        assertEquals("2", positions.get(0).getAsJsonObject().get("quantity").getAsString());
        assertEquals("201", positions.get(1).getAsJsonObject().get("id").getAsString());
        assertEquals(1050, stored.get("sum").getAsInt());

        assertTrue(cart().isEmpty());
        assertNotNull(find(shown().getView(), "Order No. " + stored.get("number").getAsInt()));
        // The success screen is the only step left: Back closes checkout.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aMissingAddressKeepsThePlaceOrderButtonRefused() {
        chooseDeliveryTypeTimeAndPayment();

        assertFalse(activity.findViewById(R.id.btn_make_order).isEnabled());
        chooseAddress();
        assertTrue(activity.findViewById(R.id.btn_make_order).isEnabled());
    }

    @Test
    public void aServerErrorShowsInASnackbar() {
        chooseAddress();
        chooseDeliveryTypeTimeAndPayment();
        // The menu loses Margherita after the cart was checked.
        app.server.state().data("catalog").getAsJsonObject().getAsJsonArray("sections").get(0).getAsJsonObject()
                .getAsJsonArray("positions").remove(0);

        activity.findViewById(R.id.btn_make_order).performClick();
        String error = "Position 101 is not on the menu";
        AppTestRule.waitFor("the server's error", () -> find(activity.getWindow().getDecorView(), error) != null);

        assertTrue(app.server.state().orders.isEmpty());
        assertEquals(2, cart().size());
        assertTrue(shown() instanceof CheckoutFragment);
    }
}
