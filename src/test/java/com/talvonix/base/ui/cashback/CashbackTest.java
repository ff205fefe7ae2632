/*
 * Runs CashbackActivity against the replacement server, with cashback turned on and two levels in
 * the config, once for a logged-in user and once for a guest. The logged-in case checks the header
 * texts, the transaction rows, the level rows and which blocks are visible. The guest case checks
 * the info block and that the server's log holds no cashback request.
 */
package com.talvonix.base.ui.cashback;

import static com.talvonix.base.AppTestRule.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonParser;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.Session;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cashback: CashbackActivity as the catalog's cashback header opens it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class CashbackTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Before
    public void cashbackLevels() {
        // There are two levels, 3% from 0 and 5% from 5000, and the level rows below are checked
        // against the second one.
        app.server.state().config().getAsJsonObject("delivery_settings").add("cashback", new JsonParser().parse(
                "{\"enabled\": true, \"limit\": 30, \"levels\": [{\"money_limit_from\": 0, \"percent\": 3}, {\"money_limit_from\": 5000, \"percent\": 5}]}"));
        // Runs after the edit so that the config it stores includes the cashback block.
        Session.storeConfig(app);
    }

    /**
     * Started the way the catalog's cashback header starts it, with a bare intent.
     */
    private static CashbackActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashbackActivity.class);
        return Robolectric.buildActivity(CashbackActivity.class, intent).setup().get();
    }

    @Test
    public void aLoggedInUserSeesTheServersTransactionsAndMonthSum() {
        Session.logIn(app, "{\"bonuses\": 120, \"cashback_percent\": 5}");
        // The transactions are keyed by Session.PHONE to match the session logged in above, so the
        // screen gets the month sum 2400 and two rows.
        app.server.state().cashback.put(Session.PHONE, new JsonParser().parse("{\"month_sum\": 2400, \"transactions\": ["
                + "{\"time\": \"2026-03-02 13:10\", \"comment\": \"Order 1041\", \"sum\": \"+45\"},"
                + "{\"time\": \"2026-03-09 20:05\", \"comment\": \"Paid with bonuses\", \"sum\": \"-30\"}]}").getAsJsonObject());

        CashbackActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycle_transaction);
        // The rows arrive asynchronously, and the wait ends only once both transactions are in the
        // adapter.
        AppTestRule.waitFor("the transactions", () -> list.getAdapter().getItemCount() == 2);

        assertEquals("Your cashback: 5%", text(activity.getWindow().getDecorView(), R.id.text_current_cashback));
        assertEquals("Bonuses: 120", text(activity.getWindow().getDecorView(), R.id.text_bonus_balance));
        assertEquals("Your orders this month: 2400", text(activity.getWindow().getDecorView(), R.id.text_orders_price));
        // A RecyclerView creates view holders only during layout, so the list is measured 1080
        // pixels wide with unbounded height and laid out at that size. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Paid with bonuses", text(second, R.id.text_comment));
        assertEquals("-30", text(second, R.id.text_sum));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_transaction).getVisibility());
        // With transactions shown the cashback image is hidden, and the guest case below expects
        // the reverse.
        assertEquals(View.GONE, activity.findViewById(R.id.image_cashback).getVisibility());

        LinearLayout levels = activity.findViewById(R.id.container_cashback_levels);
        // There is one child per config level, and child 1 is the 5000 level with 5%.
        assertEquals(2, levels.getChildCount());
        assertEquals("5%", text(levels.getChildAt(1), R.id.text_level_percent));
        assertEquals("from 5000 a month", text(levels.getChildAt(1), R.id.text_level_money));
    }

    @Test
    public void loggedOutTheInfoBlockShowsAndNoTransactionsAreAsked() {
        CashbackActivity activity = open();
        // With nobody logged in, the info text turning visible marks the screen as settled.
        AppTestRule.waitFor("the screen", () -> activity.findViewById(R.id.text_cachback_info).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_cashback).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.container_transaction).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.text_current_cashback).getVisibility());
        // Every logged request is checked, so any call to the cashback endpoint fails the test.
        for (String request : app.server.log()) {
            assertEquals(false, request.contains("/mobile_api/v2/cashback"));
        }
    }
}
