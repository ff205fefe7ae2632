/*
 * Robolectric tests of the order form reached from the cart. Before each test, promocodes are
 * turned on and a pickup-mode cart is built with 101 × 2 at 450 and 201 × 1 at 150, a total of
 * 1050, and then the form is opened. Helpers play each row's screen: openRow clicks a row and
 * builds the screen it started, and click picks a list item. returnResult feeds that screen's
 * result back to the form. placeOrder presses the order button and waits for the success screen,
 * then returns the one order the test server stored. The tests check the stored request, the cart,
 * the button's state and a server error.
 */
package com.talvonix.base.ui.checkout;

import static com.talvonix.base.ui.checkout.CheckoutScreens.addToCart;
import static com.talvonix.base.ui.checkout.CheckoutScreens.payCashNoChange;
import static com.talvonix.base.ui.checkout.CheckoutScreens.returnResult;
import static com.talvonix.base.ui.checkout.CheckoutScreens.shown;
import static com.talvonix.base.ui.checkout.CheckoutScreens.toForm;
import static com.talvonix.base.ui.checkout.CheckoutScreens.cart;
import static com.talvonix.base.ui.checkout.CheckoutScreens.click;
import static com.talvonix.base.ui.checkout.CheckoutScreens.find;
import static com.talvonix.base.ui.checkout.CheckoutScreens.idle;
import static com.talvonix.base.ui.checkout.CheckoutScreens.laidOut;
import static com.talvonix.base.ui.checkout.CheckoutScreens.next;
import static com.talvonix.base.ui.checkout.CheckoutScreens.open;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storeConfig;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storePickupMode;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storeUser;
import static com.talvonix.base.ui.checkout.CheckoutScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.address.RestaurantAddressActivity;
import com.talvonix.base.ui.checkout.delivery.DeliveryTypeActivity;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyActivity;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity;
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

    /**
     * Set in cartThenNext; the promocode test replaces it with a reopened cart.
     */
    private CheckoutActivity activity;

    /**
     * In pickup mode (the delivery-address screens are not in the build), with the settings the mode
     * screen selects: the form wants a restaurant, a time and a payment.
     */
    @Before
    public void cartThenNext() {
        // the cart offers promocodes (its specials row)
        app.server.state().config().getAsJsonObject("pickup_settings").getAsJsonObject("promo").addProperty("enabled", true);
        // The promo flag is set on the server config before storeConfig runs.
        storeConfig(app, new JsonArray());
        storePickupMode(app);
        storeUser(app);
        addToCart(app, 101, 2, 450);
        addToCart(app, 201, 1, 150);
        activity = open();
        toForm(activity);
    }


    /** Clicks a form row and starts the screen it opens; started[0] gets its request. */
    private <T extends Activity> T openRow(int row, Class<T> screen, ShadowActivity.IntentForResult[] started) {
        activity.findViewById(row).performClick();
        return next(activity, screen, started);
    }


    /** The restaurant screen: its first restaurant. */
    private void chooseAddress() {
        // A one-slot array lets next hand back the start request while the method returns the
        // screen.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        RestaurantAddressActivity restaurants = openRow(R.id.text_address, RestaurantAddressActivity.class, started);
        // The first restaurant is the one whose address, Harbour Street 4, and workshop_id 11 the
        // place-order test expects.
        click(restaurants, R.id.rv_address, 0);
        returnResult(activity, started[0], restaurants);
    }

    /** The delivery-type screen's only option, tomorrow in the time dialog, cash with no change. */
    private void chooseDeliveryTypeTimeAndPayment() {
        chooseDeliveryTypeAndTime();
        payCashNoChange(activity);
    }

    /**
     * Returns its request array so a caller can reuse it for the payment screen; each openRow
     * overwrites started[0].
     */
    private ShadowActivity.IntentForResult[] chooseDeliveryTypeAndTime() {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        DeliveryTypeActivity types = openRow(R.id.text_delivery_type, DeliveryTypeActivity.class, started);
        click(types, R.id.recycle_delivery_type, 0);
        returnResult(activity, started[0], types);
        // the framework's clock (DateUtils.isToday reads it) set to now
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        activity.findViewById(R.id.text_time).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.date_picker)).setValue(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return started;
    }

    /** Places the order and waits for the success screen; the order the server stored. */
    private JsonObject placeOrder() {
        activity.findViewById(R.id.btn_make_order).performClick();
        // Placing the order goes through the test server before the success fragment appears, so
        // the method waits on that condition and not on idle alone.
        AppTestRule.waitFor("the success screen", () -> shown(activity) instanceof OrderSuccessFragment);
        idle();
        // Exactly one stored order, so the iterator's first value is the order just placed.
        assertEquals(1, app.server.state().orders.size());
        return app.server.state().orders.values().iterator().next();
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
        assertEquals("Cash, no change", text(form, R.id.text_payment));

        JsonObject stored = placeOrder();
        JsonObject request = stored.getAsJsonObject("request");
        assertEquals("+15550100", request.getAsJsonObject("contact").get("phone").getAsString());
        assertTrue(request.get("is_pickup").getAsBoolean());
        assertEquals("11", request.get("workshop_id").getAsString());
        // In this setup cash sends pay_type 0, while the Google Pay test expects pay_type 2 with
        // pay_method 1.
        assertEquals(0, request.get("pay_type").getAsInt());
        JsonArray positions = request.getAsJsonArray("positions");
        assertEquals(2, positions.size());
        assertEquals("101", ((JsonElement) positions.get(0)).getAsJsonObject().get("id").getAsString());
        assertEquals("2", positions.get(0).getAsJsonObject().get("quantity").getAsString());
        assertEquals("201", positions.get(1).getAsJsonObject().get("id").getAsString());
        // 2 × 450 + 150 = 1050, the cart total.
        assertEquals(1050, stored.get("sum").getAsInt());

        assertTrue(cart().isEmpty());
        // Placing the order empties the cart, and the success screen shows the server's order
        // number.
        assertNotNull(find(shown(activity).getView(), "Order No. " + stored.get("number").getAsInt()));
        // The success screen is the only step left: Back closes checkout.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void googlePayWithTheWalletReadySendsItsTokenAsPaymentData() {
        // The wallet is marked ready for this activity before the payment screen opens, so that
        // screen lists three types with Google Pay at index 2.
        PaymentsClient.setReadyToPayForTesting(activity, true);
        chooseAddress();
        ShadowActivity.IntentForResult[] started = chooseDeliveryTypeAndTime();
        CheckoutPaymentActivity payment = openRow(R.id.text_payment, CheckoutPaymentActivity.class, started);
        // The payment types fill in later, so the test waits until three rows are laid out before
        // clicking one.
        AppTestRule.waitFor("the payment types", () -> laidOut(payment, R.id.recycle_payment_types).getChildCount() == 3);
        click(payment, R.id.recycle_payment_types, 2);
        returnResult(activity, started[0], payment);
        assertEquals("Google Pay", text(activity.getWindow().getDecorView(), R.id.text_payment));

        JsonObject request = placeOrder().getAsJsonObject("request");
        assertEquals(2, request.get("pay_type").getAsInt());
        assertEquals(1, request.get("pay_method").getAsInt());
        // the wallet was asked for the order's total, and its token went as payment_data
        assertTrue(request.get("payment_data").getAsString().contains("1050.00"));
    }

    @Test
    public void aPromocodeAppliedInTheCartGoesWithTheOrder() {
        // The user leaves checkout and opens the cart again (as the main screen's cart button does).
        activity.finish();
        // The field now points at the reopened cart, so returnResult, toForm and the helpers all
        // act on it.
        activity = open();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        activity.findViewById(R.id.container_special_offers).performClick();
        BonusSpecialsActivity specials = next(activity, BonusSpecialsActivity.class, started);
        // The promocode field appears only after the specials screen loads, hence the wait.
        AppTestRule.waitFor("the promocode screen", () -> specials.findViewById(R.id.edit_promocode_number) != null);
        ((EditText) specials.findViewById(R.id.edit_promocode_number)).setText("PIZZA199");
        specials.findViewById(R.id.btn_aplly).performClick();
        AppTestRule.waitFor("the specials screen to close", specials::isFinishing);
        returnResult(activity, started[0], specials);
        toForm(activity);
        chooseAddress();
        chooseDeliveryTypeTimeAndPayment();

        JsonObject stored = placeOrder();
        JsonObject request = stored.getAsJsonObject("request");
        assertEquals("PIZZA199", request.get("promocode").getAsString());
        // With the promocode, position 901 is sent first and adds 199 to the sum: 1050 + 199 =
        // 1249.
        assertEquals("901", request.getAsJsonArray("positions").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(1050 + 199, stored.get("sum").getAsInt());
    }

    @Test
    public void aMissingAddressKeepsThePlaceOrderButtonRefused() {
        // Everything is filled in except the address, so the button stays disabled until
        // chooseAddress.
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

        // The error text names position 101, the one just removed from the menu's first section.
        activity.findViewById(R.id.btn_make_order).performClick();
        String error = "Position 101 is not on the menu";
        AppTestRule.waitFor("the server's error", () -> find(activity.getWindow().getDecorView(), error) != null);

        // After the error nothing is stored, the cart keeps both positions and the form is still
        // shown.
        assertTrue(app.server.state().orders.isEmpty());
        assertEquals(2, cart().size());
        assertTrue(shown(activity) instanceof CheckoutFragment);
    }
}
