/*
 * Robolectric test of the path from the cart's special offers to a promocode and back. It enables
 * promo settings in the replacement server's config and stores it, logs in a user with no fields
 * and adds one Margherita. It then clicks the special-offers block and builds
 * BonusSpecialsActivity from the captured intent. Once the hosted promocode screen appears, it
 * enters a code, applies it, and hands the finished screen's result back to the cart. Checks cover
 * the stored promo, the cart's added row and its total.
 */
package com.talvonix.base.ui.checkout;

import static com.talvonix.base.ui.checkout.CheckoutScreens.addToCart;
import static com.talvonix.base.ui.checkout.CheckoutScreens.idle;
import static com.talvonix.base.ui.checkout.CheckoutScreens.open;
import static com.talvonix.base.ui.checkout.CheckoutScreens.row;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storeConfig;
import static com.talvonix.base.ui.checkout.CheckoutScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.Session;
import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Specials: the cart's special offers open BonusSpecialsActivity, which hosts the promocode screen. */
@RunWith(RobolectricTestRunner.class)
public class BonusSpecialsTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void aCodeAppliedInSpecialsGoesIntoTheCartAndTheActivityClosesBackToIt() {
        // Promo settings are switched on with an empty action and icon.
        app.server.state().config().getAsJsonObject("delivery_settings").add("promo",
                new JsonParser().parse("{\"enabled\": true, \"action\": \"\", \"text\": \"Promo codes\", \"icon\": \"\"}"));
        storeConfig(app, new JsonArray());
        Session.logIn(app, "{}");
        // One Margherita at 450 is the cart the promo adds to.
        addToCart(app, 101, 1, 450);
        CheckoutActivity cart = open();

        // The click must come before getNextStartedActivityForResult, which reads the intent the
        // click recorded.
        cart.findViewById(R.id.container_special_offers).performClick();
        ShadowActivity.IntentForResult request = shadowOf(cart).getNextStartedActivityForResult();
        BonusSpecialsActivity specials = Robolectric.buildActivity(BonusSpecialsActivity.class, request.intent).setup().get();
        // The promocode screen is added inside the activity after setup. Until then findViewById
        // returns null, so the field is waited for.
        AppTestRule.waitFor("the promocode screen", () -> specials.findViewById(R.id.edit_promocode_number) != null);
        ((EditText) specials.findViewById(R.id.edit_promocode_number)).setText("PIZZA199");
        specials.findViewById(R.id.btn_aplly).performClick();
        // The apply step finishes the screen asynchronously, so its result is only read once it is
        // finishing.
        AppTestRule.waitFor("the specials screen to close", specials::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(specials).getResultCode());

        // The specials screen's result code and intent are delivered back to the cart as Android
        // would.
        shadowOf(cart).receiveResult(request.intent, shadowOf(specials).getResultCode(), shadowOf(specials).getResultIntent());
        idle();
        // The applied code is kept in preferences as the selected promo.
        assertEquals("PIZZA199", app.prefs().getSelectedPromo().getPromocode());
        // The promo's position is listed after the Margherita, at row 1.
        assertEquals("Pizza of the day for 199", text(row(cart, 1), R.id.text_name));
        // 450 for the Margherita plus 199 for the promo position gives 649.
        assertEquals("649 rub.", text(cart.getWindow().getDecorView(), R.id.text_total_value_wth_bonus));
    }
}
