/*
 * Robolectric tests of the cart screen. Each one builds the state earlier screens would leave,
 * through CheckoutScreens: config with a schedule, a user, and positions with their balance in
 * Realm. It then opens CheckoutActivity as the main screen does. The tests check rows and totals,
 * plus and minus with a confirm dialog for the last item, clearing through the menu, and a
 * server-side price change on Next. They also check the warning shown outside delivery hours.
 * Results are read both from the views and from Realm: positions flagged as a new order and the
 * stored BucketBalance.
 */
package com.talvonix.base.ui.checkout;

import static com.talvonix.base.ui.checkout.CheckoutScreens.addToCart;
import static com.talvonix.base.ui.checkout.CheckoutScreens.cart;
import static com.talvonix.base.ui.checkout.CheckoutScreens.idle;
import static com.talvonix.base.ui.checkout.CheckoutScreens.open;
import static com.talvonix.base.ui.checkout.CheckoutScreens.row;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storeConfig;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storeUser;
import static com.talvonix.base.ui.checkout.CheckoutScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.Positions;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The cart (CheckoutActivity with BucketFragment), opened as the main screen's checkout button opens it. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Two Margheritas at 450 and one Lemonade at 150 make 1050. The empty schedule means no time
     * warning appears when the cart opens.
     */
    private CheckoutActivity cartWithTwoPositions() {
        storeConfig(app, new JsonArray());
        storeUser(app);
        addToCart(app, 101, 2, 450);
        addToCart(app, 201, 1, 150);
        return open();
    }

    /**
     * ShadowDialog keeps the last dialog shown, and the cast assumes it is the support
     * AlertDialog.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void cartListsItsPositionsWithTheirTotal() {
        CheckoutActivity activity = cartWithTwoPositions();

        // Rows follow the order the positions were added: Margherita first, Lemonade second.
        assertEquals("Margherita", text(row(activity, 0), R.id.text_name));
        assertEquals("2", text(row(activity, 0), R.id.text_multi));
        // A row's money is quantity times price: 2 × 450 = 900.
        assertEquals("900 rub.", text(row(activity, 0), R.id.text_money));
        assertEquals("Lemonade", text(row(activity, 1), R.id.text_name));
        assertEquals("1050 rub.", text(activity.getWindow().getDecorView(), R.id.text_total_value_wth_bonus));
    }

    @Test
    public void plusAndMinusChangeQuantityAndTotal() {
        CheckoutActivity activity = cartWithTwoPositions();
        View decor = activity.getWindow().getDecorView();

        // Plus raises the Margherita to 3: 3 × 450 = 1350, and with the Lemonade 1350 + 150 =
        // 1500.
        row(activity, 0).findViewById(R.id.image_plus).performClick();
        idle();
        assertEquals("3", text(row(activity, 0), R.id.text_multi));
        assertEquals("1350 rub.", text(row(activity, 0), R.id.text_money));
        assertEquals("1500 rub.", text(decor, R.id.text_total_value_wth_bonus));

        row(activity, 0).findViewById(R.id.image_minus).performClick();
        idle();
        assertEquals("2", text(row(activity, 0), R.id.text_multi));
        assertEquals("1050 rub.", text(decor, R.id.text_total_value_wth_bonus));

        // The last one of a position goes only after the user confirms.
        row(activity, 1).findViewById(R.id.image_minus).performClick();
        idle();
        // Confirming the dialog is what actually removes the Lemonade.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.recycle_ordering_positions)).getAdapter().getItemCount());
        // Only the two Margheritas remain: 900.
        assertEquals("900 rub.", text(decor, R.id.text_total_value_wth_bonus));

        // Realm is queried directly to confirm the stored quantity went back to 2 after plus then
        // minus.
        Positions margherita = RealmExtensionsKt.queryFirst(new Positions(), query -> {
            query.equalTo("id", 101L);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(2, margherita.getQuantity());
        // Only positions flagged as a new order count as the cart, and one is left.
        assertEquals(1, cart().size());
        // The stored balance is kept in step with the screen's total.
        assertEquals(900, RealmExtensionsKt.queryFirst(new BucketBalance()).getBalance());
    }

    @Test
    public void clearingEmptiesTheCart() {
        CheckoutActivity activity = cartWithTwoPositions();

        // The remove menu item asks for confirmation before clearing.
        shadowOf(activity).clickMenuItem(R.id.action_remove);
        idle();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // An empty cart shows its empty view and hides Next.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_next).getVisibility());
        assertTrue(cart().isEmpty());
        assertEquals(0, RealmExtensionsKt.queryFirst(new BucketBalance()).getBalance());
    }

    @Test
    public void nextWithAChangedPriceShowsTheServersErrorAndPrice() {
        storeConfig(app, new JsonArray());
        storeUser(app);
        // The stored price of 400 differs from the price the server reports.
        addToCart(app, 101, 2, 400);
        CheckoutActivity activity = open();
        // The cart first shows the stored price: 2 × 400 = 800.
        assertEquals("800 rub.", text(activity.getWindow().getDecorView(), R.id.text_total_value_wth_bonus));

        activity.findViewById(R.id.btn_next).performClick();
        // Next goes to the server, and its answer comes back as a dialog.
        AppTestRule.waitFor("the server's answer", () -> ShadowDialog.getLatestDialog() != null);

        TextView message = latestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("The price of Margherita is now 450"));
        // The row and the total are both recomputed at the server's price: 2 × 450 = 900.
        assertEquals("900 rub.", text(row(activity, 0), R.id.text_money));
        assertEquals("900 rub.", text(activity.getWindow().getDecorView(), R.id.text_total_value_wth_bonus));
        assertEquals(450, cart().get(0).getPrice());
        // After the error the cart stays shown rather than moving on to the order form.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_fragment_container)
                instanceof com.talvonix.base.ui.checkout.bucket.BucketFragment);
    }

    @Test
    public void outsideTheDeliveryHoursTheCartWarns() {
        // Today, a range that does not hold the current time.
        boolean morning = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12;
        // The chosen range always excludes the current hour. Before noon it is 23:00 to 23:30, so
        // at 10:00 that window is later. From noon on it is 00:00 to 00:30, already past.
        String range = morning ? "\"from\": [\"23:00\"], \"to\": [\"23:30\"]" : "\"from\": [\"00:00\"], \"to\": [\"00:30\"]";
        storeConfig(app, new JsonParser().parse("[{\"city_id\": 1, \"range\": [{\"day\": \"1-7\", " + range + "}],"
                + " \"not_working_text\": \"We deliver later today\", \"technical_not_working\": false,"
                + " \"technical_not_working_text\": \"\"}]").getAsJsonArray());
        storeUser(app);
        addToCart(app, 101, 1, 450);
        // Opening the cart alone is enough to show the warning dialog.
        open();

        TextView message = latestDialog().findViewById(android.R.id.message);
        assertEquals("We deliver later today", message.getText().toString());
    }
}
