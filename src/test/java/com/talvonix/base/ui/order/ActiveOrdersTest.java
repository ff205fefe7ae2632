/*
 * Tests the active orders list against the test server. Orders are added to ServerState through
 * OrdersArea before the start, the splash run saves a config with a one-second order poll, and the
 * list activity is built with no extras. The `list` field keeps the controller so the After method
 * can finish and destroy any screen a test left open, which stops the polling. row() forces a
 * layout so RecyclerView holders exist, and polls() counts active-order requests in the server log
 * to show when polling has stopped.
 */
package com.talvonix.base.ui.order;

import static com.talvonix.base.AppTestRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;
import com.talvonix.base.ui.order.list.ActiveOrdersActivity;
import com.talvonix.base.ui.splash.SplashActivity;
import com.talvonix.server.OrdersArea;
import com.talvonix.server.ServerState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** The active orders list (opened from the main screen with no extras). */
@RunWith(RobolectricTestRunner.class)
public class ActiveOrdersTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Set by each test when it builds the list; it stays null if a test fails before that point.
     */
    private ActivityController<ActiveOrdersActivity> list;

    /** Closes the list (its presenter stops polling). */
    @After
    public void close() {
        // The polling test destroys the screen itself, so the isDestroyed check keeps the
        // controller from being destroyed a second time.
        if (list != null && !list.get().isDestroyed()) {
            list.get().finish();
            list.pause().stop().destroy();
        }
    }

    /** The app's start fetches and saves the config (polling every second here). */
    private void start() {
        // The interval is the string "1" (seconds), and it must be set before the splash saves the
        // config for the app to use it.
        app.server.state().config().getAsJsonObject("delivery_settings").addProperty("order_check_update", "1");
        AppTestRule.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private static View row(RecyclerView list, int position) {
        // The list is not laid out on its own in the test. An exact 1080x1920 pass creates holders
        // for the visible positions; without it, findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheServersActiveOrdersAndOpensOne() {
        ServerState state = app.server.state();
        JsonObject delivery = OrdersArea.addOrder(state, false, "1 Harbour St", "Pizza", 2, 900f);
        JsonObject pickup = OrdersArea.addOrder(state, true, "Main square 3", "Soup", 1, 300f);
        // A third order is created and closed at once. Closed orders are left out, so the list is
        // expected to hold two rows.
        OrdersArea.setStatus(state, OrdersArea.addOrder(state, false, "2 Harbour St", "Tea", 1, 100f).get("id").getAsInt(), "closed");
        // The pickup order's "cooked" status is expected to read "Ready" on its row.
        OrdersArea.setStatus(state, pickup.get("id").getAsInt(), "cooked");
        start();

        ActiveOrdersActivity activity = (list = Robolectric.buildActivity(ActiveOrdersActivity.class).setup()).get();
        RecyclerView rows = activity.findViewById(R.id.recycle_orders);
        // The list fills from an asynchronous request, so the test waits for the adapter count
        // instead of checking it right away.
        AppTestRule.waitFor("two orders in the list", () -> rows.getAdapter().getItemCount() == 2);

        // Rows follow the server's order, so the delivery order added first is at position 0.
        assertEquals("Заказ №" + delivery.get("id").getAsInt(), text(row(rows, 0), R.id.text_order_number));
        assertEquals("Created", text(row(rows, 0), R.id.text_order_status));
        assertTrue(text(row(rows, 0), R.id.text_delivery).startsWith("Доставка"));
        assertEquals("Ready", text(row(rows, 1), R.id.text_order_status));
        assertTrue(text(row(rows, 1), R.id.text_delivery).startsWith("Забрать"));

        // Tapping the pickup row must open the pickup details screen and pass the order id as the
        // "orderId" extra.
        row(rows, 1).performClick();
        Intent next = AppTestRule.nextActivity(activity);
        assertEquals(PickupOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pickup.get("id").getAsInt(), next.getIntExtra("orderId", -1));
    }

    @Test
    public void pollingStopsWhenTheListCloses() throws Exception {
        OrdersArea.addOrder(app.server.state(), true, "Main square 3", "Soup", 1, 300f);
        start();
        ActivityController<ActiveOrdersActivity> controller = list = Robolectric.buildActivity(ActiveOrdersActivity.class).setup();
        ActiveOrdersActivity activity = controller.get();
        RecyclerView rows = activity.findViewById(R.id.recycle_orders);
        AppTestRule.waitFor("the order in the list", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        AppTestRule.nextActivity(activity);
        // A details screen returns OK: the list reloads once.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppTestRule.waitFor("the reload", () -> polls() >= 2);

        activity.finish();
        controller.pause().stop().destroy();
        // Counting starts after destroy. A 2.5 s sleep covers more than two one-second intervals,
        // so any polling still running would raise the count.
        int polls = polls();
        Thread.sleep(2500);
        assertEquals("requests after the list closed", polls, polls());
    }

    private int polls() {
        int n = 0;
        for (String request : app.server.log()) {
            if (request.startsWith("GET /mobile_api/v2/active_orders_list")) {
                n++;
            }
        }
        return n;
    }
}
