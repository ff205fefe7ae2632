/*
 * Drives the checkout form's payment flow under Robolectric: each test logs a user in, puts one
 * item totalling 450 in the cart, opens the form and taps its payment row, then walks the started
 * screens by hand. Child activities are built rather than launched. next(...) records each started
 * intent in a one-element array, and the child's result intent is later handed back with
 * receiveResult: first to the payment screen, then to the form. What the app stored is read back
 * from the prefs' current order, turned into JSON with Gson, so the assertions check the stored
 * field names.
 */
package com.talvonix.base.ui.checkout;

import static com.talvonix.base.ui.checkout.CheckoutScreens.addToCart;
import static com.talvonix.base.ui.checkout.CheckoutScreens.toForm;
import static com.talvonix.base.ui.checkout.CheckoutScreens.click;
import static com.talvonix.base.ui.checkout.CheckoutScreens.idle;
import static com.talvonix.base.ui.checkout.CheckoutScreens.laidOut;
import static com.talvonix.base.ui.checkout.CheckoutScreens.next;
import static com.talvonix.base.ui.checkout.CheckoutScreens.open;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storeConfig;
import static com.talvonix.base.ui.checkout.CheckoutScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.Session;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity;
import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivity;
import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The order form's payment row: CheckoutPaymentActivity lists the server's payment types for the
 * order's kind (without Google Pay while the wallet is not ready), cash asks for the change
 * (CheckoutPaymentMoneyActivity), a card paid online with saved cards asks for the card
 * (CheckoutPaymentCardsActivity); each choice lands in the current order and on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * A fresh rule per test, because JUnit makes one test object per method. It supplies the fake
     * server's state, the app prefs and the wait helpers.
     */
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Set only by openForm. openPayment and the result hand-backs both use it, so openForm must
     * run first.
     */
    private CheckoutActivity form;

    /** A logged-in user with these user_info fields reaches the form from a cart of 450 (delivery). */
    private void openForm(String userFields) {
        Session.logIn(app, userFields);
        storeConfig(app, new JsonArray());
        // This cart gives the total of 450 that the cash screen's description and its minimum-sum
        // check are compared against.
        addToCart(app, 101, 1, 450);
        // open() builds the checkout activity and toForm moves it to the form step. openPayment
        // clicks a view on that step, so both calls must come before it.
        form = open();
        toForm(form);
    }


    /**
     * Reads the prefs' current order again on each call, so a check made after a save sees the new
     * values.
     */
    private JsonObject storedOrder() {
        // Gson leaves null fields out by default, so an unset field may be missing rather than
        // JSON null. The tests allow for both.
        return new Gson().toJsonTree(app.prefs().getCurrentOrder()).getAsJsonObject().getAsJsonObject("order");
    }

    /**
     * Reads the text view textId from each row the RecyclerView has attached, in on-screen order.
     * It reads attached child views, not the adapter's data.
     */
    private static List<String> rows(Activity activity, int listId, int textId) {
        RecyclerView list = laidOut(activity, listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), textId));
        }
        return texts;
    }

    /** The form's payment row opens the payment types, shown once the server has answered. */
    private CheckoutPaymentActivity openPayment(ShadowActivity.IntentForResult[] started, int types) {
        form.findViewById(R.id.text_payment).performClick();
        // next records the intent the click started into started[0] and builds the matching
        // activity from it. The tests later use that intent to route the result back.
        CheckoutPaymentActivity payment = next(form, CheckoutPaymentActivity.class, started);
        // The payment types come from the server asynchronously, so this polls until exactly
        // `types` rows are laid out.
        AppTestRule.waitFor("the payment types", () -> laidOut(payment, R.id.recycle_payment_types).getChildCount() == types);
        return payment;
    }

    @Test
    public void withTheWalletNotReadyTheGooglePayRowIsGone() {
        openForm("{}");
        CheckoutPaymentActivity payment = openPayment(new ShadowActivity.IntentForResult[1], 3);

        assertEquals(Arrays.asList("Cash", "Card to the courier", "Card online"), rows(payment, R.id.recycle_payment_types, R.id.text_payment_type));
        // The server's answer has 4 delivery types but 3 rows show. This proves the app dropped
        // one row; the type was not missing from the answer.
        assertEquals(4, app.server.state().data("payment_types").getAsJsonObject().getAsJsonArray("delivery").size());
    }

    @Test
    public void cashWithChangeFrom1000IsStoredAndReturnedToTheForm() {
        openForm("{}");
        ShadowActivity.IntentForResult[] toPayment = new ShadowActivity.IntentForResult[1];
        CheckoutPaymentActivity payment = openPayment(toPayment, 3);
        // Row 0 is Cash, as the first test's row order shows.
        click(payment, R.id.recycle_payment_types, 0);
        ShadowActivity.IntentForResult[] toMoney = new ShadowActivity.IntentForResult[1];
        CheckoutPaymentMoneyActivity money = next(payment, CheckoutPaymentMoneyActivity.class, toMoney);
        // The description is the resource string formatted with the cart's 450.
        assertEquals(String.format(money.getString(R.string.checkout_payment_money_descr), 450), text(money.getWindow().getDecorView(), R.id.text_description));

        money.findViewById(R.id.relative_yes).performClick();
        EditText sum = money.findViewById(R.id.edit_money);
        sum.setText("400");
        money.findViewById(R.id.btn_save).performClick();
        // Less than the order's 450: refused, nothing stored.
        assertEquals(money.getString(R.string.checkout_payment_money_error), String.valueOf(((TextInputLayout) money.findViewById(R.id.text_input_layout_money)).getError()));
        // 400 is below the 450 total, so the screen stays open and shows the error.
        assertFalse(money.isFinishing());
        // Passes when cash_paid is absent or JSON null, the two ways storedOrder can show an unset
        // field.
        assertFalse(storedOrder().has("cash_paid") && !storedOrder().get("cash_paid").isJsonNull());

        // 1000 is at least 450, so saving is accepted: the screen finishes and stores pay_type 0
        // and cash_paid 1000.
        sum.setText("1000");
        money.findViewById(R.id.btn_save).performClick();
        assertTrue(money.isFinishing());
        assertEquals(0, storedOrder().get("pay_type").getAsInt());
        assertEquals(1000, storedOrder().get("cash_paid").getAsInt());
        // The chosen text is built with "1000" as a string. It is both the money screen's result
        // extra and what the form finally shows.
        String chosen = String.format(money.getString(R.string.checkout_payment_nal_with_back), "1000");
        assertEquals(chosen, shadowOf(money).getResultIntent().getStringExtra("RESULT_PAYMENT_MONEY"));

        // Results go back innermost first. The payment screen finishes on getting the money
        // result, and only then is its own result intent passed to the form.
        shadowOf(payment).receiveResult(toMoney[0].intent, Activity.RESULT_OK, shadowOf(money).getResultIntent());
        assertTrue(payment.isFinishing());
        shadowOf(form).receiveResult(toPayment[0].intent, Activity.RESULT_OK, shadowOf(payment).getResultIntent());
        // Runs the pending main-looper work so the form's payment text is updated before it is
        // read.
        idle();
        assertEquals(chosen, text(form.getWindow().getDecorView(), R.id.text_payment));
    }

    @Test
    public void aSavedCardChosenIsStoredAsTheOrdersCard() {
        // Set before openForm, so the form opens with online payment enabled.
        app.server.state().config().getAsJsonObject("delivery_settings").getAsJsonObject("online_payment").addProperty("enabled", true);
        // Two saved cards, ids 41 and 57, in that order.
        openForm("{\"cards\": [{\"id\": 41, \"pan\": \"**** 4242\"}, {\"id\": 57, \"pan\": \"**** 5757\"}]}");
        ShadowActivity.IntentForResult[] toPayment = new ShadowActivity.IntentForResult[1];
        CheckoutPaymentActivity payment = openPayment(toPayment, 3);
        // The saved cards load separately from the types. Waiting for both in the presenter makes
        // sure the card screen lists them.
        AppTestRule.waitFor("the saved cards", () -> payment.getPresenter().getCards().size() == 2);
        // Row 2 is Card online, the third row.
        click(payment, R.id.recycle_payment_types, 2);
        ShadowActivity.IntentForResult[] toCards = new ShadowActivity.IntentForResult[1];
        CheckoutPaymentCardsActivity cards = next(payment, CheckoutPaymentCardsActivity.class, toCards);
        // Both saved pans are listed, followed by one more row for using another card.
        assertEquals(Arrays.asList("**** 4242", "**** 5757", cards.getString(R.string.checkout_payment_card_online_cards_use_other)),
                rows(cards, R.id.rv_cards, R.id.text_name));

        // Index 1 is the second card, id 57, which is the card_id checked below.
        click(cards, R.id.rv_cards, 1);
        // Moves the main looper's clock on by 500 ms, so work the tap posted for later runs before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(cards.isFinishing());
        JsonObject order = storedOrder();
        // pay_type 2 with card_id 57, and no cash_paid, because this choice carries no change sum.
        assertEquals(2, order.get("pay_type").getAsInt());
        assertEquals(57, order.get("card_id").getAsInt());
        JsonElement cashPaid = order.get("cash_paid");
        assertTrue(cashPaid == null || cashPaid.isJsonNull());
        shadowOf(payment).receiveResult(toCards[0].intent, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        shadowOf(form).receiveResult(toPayment[0].intent, Activity.RESULT_OK, shadowOf(payment).getResultIntent());
        idle();
        // The form shows the payment type's name, not the chosen card's pan.
        assertEquals("Card online", text(form.getWindow().getDecorView(), R.id.text_payment));
    }
}
