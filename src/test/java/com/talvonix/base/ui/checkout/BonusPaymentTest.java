/*
 * Robolectric tests of the cart's bonus block. openCartWithBonuses puts a cashback setting with
 * the given limit into the replacement server's config. It stores that config, logs in a user with
 * 120 bonuses and fills a 1050 cart. spend then makes the round trip: it clicks the block and
 * starts BonusPaymentActivity from the intent the cart recorded. It waits for the bonuses to load,
 * saves an amount and hands the screen's result back to the cart. Each test reads the total after
 * bonuses from the cart's window.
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
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.Session;
import com.talvonix.base.ui.checkout.bonus.BonusPaymentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Bonus payment: the cart's bonus block opens BonusPaymentActivity; the amount spent comes back to the cart. */
@RunWith(RobolectricTestRunner.class)
public class BonusPaymentTest {
    /**
     * JUnit 4 builds a new test object for each test method, so each test gets its own rule
     * instance.
     */
    @Rule
    public final AppTestRule app = new AppTestRule();

    /** Spends this many bonuses through the cart's bonus block and returns to the cart. */
    private static void spend(CheckoutActivity cart, String bonuses) {
        cart.findViewById(R.id.container_bonus_payment).performClick();
        // This takes the intent the click just recorded, so the click has to come first. Without
        // it there is nothing to take.
        ShadowActivity.IntentForResult request = shadowOf(cart).getNextStartedActivityForResult();
        // Robolectric does not start the requested screen itself, so it is built here from the
        // cart's own intent, extras included.
        BonusPaymentActivity bonus = Robolectric.buildActivity(BonusPaymentActivity.class, request.intent).setup().get();
        // The description is only filled once the user's bonuses have loaded, so the amount is
        // typed after that.
        AppTestRule.waitFor("the user's bonuses", () -> !text(bonus.getWindow().getDecorView(), R.id.text_bonus_description).isEmpty());

        ((EditText) bonus.findViewById(R.id.edit_bonuses)).setText(bonuses);
        bonus.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(bonus).getResultCode());
        // This delivers the screen's result to the cart's onActivityResult for the request matched
        // by the intent.
        shadowOf(cart).receiveResult(request.intent, shadowOf(bonus).getResultCode(), shadowOf(bonus).getResultIntent());
        // Main-looper tasks posted by the result run here, before the total is read.
        idle();
    }

    /** The cart (1050: two at 450, one at 150) of a user with 120 bonuses, under this cashback limit. */
    private CheckoutActivity openCartWithBonuses(int limit) {
        // The limit goes into the cashback settings exactly as given, with no levels.
        app.server.state().config().getAsJsonObject("delivery_settings").add("cashback",
                new JsonParser().parse("{\"enabled\": true, \"limit\": " + limit + ", \"levels\": []}"));
        storeConfig(app, new JsonArray());
        // The user's 120 bonuses and 10 percent cashback are the figures the tests' caps work
        // from.
        Session.logIn(app, "{\"bonuses\": 120, \"cashback_percent\": 10}");
        // 2 × 450 + 1 × 150 = 1050.
        addToCart(app, 101, 2, 450);
        addToCart(app, 201, 1, 150);
        return open();
    }

    @Test
    public void spendingBonusesLowersTheCartsTotalAndMoreThanAllowedIsCapped() {
        CheckoutActivity cart = openCartWithBonuses(30);
        View decor = cart.getWindow().getDecorView();
        // Before anything is spent, the total is the plain cart sum.
        assertEquals("1050 rub.", text(decor, R.id.text_total_value_wth_bonus));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.container_bonus_payment).getVisibility());

        // 50 is under both 120 and 105, so all of it counts: 1050 − 50 = 1000.
        spend(cart, "50");
        assertEquals("1000 rub.", text(decor, R.id.text_total_value_wth_bonus));

        // 500 is more than the user's 120 bonuses and than the 10% (105) the counter allows
        spend(cart, "500");
        // The cap is 105, the lower of the two bounds, giving 1050 − 105 = 945. The second amount
        // replaces the first, since 1000 − 105 would be 895.
        assertEquals("945 rub.", text(decor, R.id.text_total_value_wth_bonus));
    }

    @Test
    public void whenTheCartShrinksBelowTheBonusSpentItsTotalIsTheCartMinusTheCappedBonus() {
        CheckoutActivity cart = openCartWithBonuses(10);
        View decor = cart.getWindow().getDecorView();
        // 105 is exactly the cap on 1050, so the total is 945.
        spend(cart, "105");
        assertEquals("945 rub.", text(decor, R.id.text_total_value_wth_bonus));

        // one Margherita less: 600, of which 10% (60) may be paid by bonuses
        row(cart, 0).findViewById(R.id.image_minus).performClick();
        idle();
        // The bonus spent is capped again against the smaller cart: 600 − 60 = 540, not 600 − 105.
        assertEquals("540 rub.", text(decor, R.id.text_total_value_wth_bonus));
    }
}
