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
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.request.OrderAddress;
import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.checkout.address.CheckoutAddressActivity;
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

    @Before
    public void cartThenNext() {
        storeConfig(app, new JsonArray());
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

    private void chooseAddress() {
        PreferenceStore prefs = app.prefs();
        OrderEnvelope order = prefs.getCurrentOrder();
        OrderAddress address = new OrderAddress();
        address.setStreet("Harbour Street");
        address.setStreetId("10");
        address.setBuilding("4");
        address.setFlat("12");
        order.getOrder().setAddress(address);
        order.getOrder().setIsPickup(false);
        prefs.saveCurrentOrder(order);
        choose(R.id.text_address, CheckoutAddressActivity.class, new Intent().putExtra("type", "pickup")
                .putExtra("RESULT_ADDRESS", new UserProfile.Address(31, "Harbour Street", 10, "4", "Northport", "12", true, "", "", "", null)));
    }

    private void chooseDeliveryTypeAndPayment() {
        AppConfig.AddressTypeHolder.Options toTheDoor = app.prefs().getConfiguration().getCheckoutSettings().getDelivery().getOptions().get(0);
        choose(R.id.text_delivery_type, DeliveryTypeActivity.class, new Intent().putExtra("deliveryType", toTheDoor));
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
        chooseDeliveryTypeAndPayment();
        assertEquals("Harbour Street, 4, 12", text(form, R.id.text_address));
        assertEquals("To the door", text(form, R.id.text_delivery_type));
        assertEquals("Cash", text(form, R.id.text_payment));

        activity.findViewById(R.id.btn_make_order).performClick();
        AppTestRule.waitFor("the success screen", () -> shown() instanceof OrderSuccessFragment);
        idle();

        assertEquals(1, app.server.state().orders.size());
        JsonObject stored = app.server.state().orders.values().iterator().next();
        JsonObject request = stored.getAsJsonObject("request");
        assertEquals("+15550100", request.getAsJsonObject("contact").get("phone").getAsString());
        assertEquals("Harbour Street", request.getAsJsonObject("address").get("street").getAsString());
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
        chooseDeliveryTypeAndPayment();

        assertFalse(activity.findViewById(R.id.btn_make_order).isEnabled());
        chooseAddress();
        assertTrue(activity.findViewById(R.id.btn_make_order).isEnabled());
    }

    @Test
    public void aServerErrorShowsInASnackbar() {
        chooseAddress();
        chooseDeliveryTypeAndPayment();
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
