package com.talvonix.base.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;
import com.talvonix.base.ui.splash.SplashActivity;
import com.talvonix.server.OrdersArea;
import com.talvonix.server.ServerState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A pickup order's details and its "I am here" button (opened with the "orderId" extra). */
@RunWith(RobolectricTestRunner.class)
public class PickupOrderDetailsTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private ActivityController<PickupOrderDetailsActivity> details;

    /** Closes the screen (its presenter stops polling). */
    @After
    public void close() {
        details.get().finish();
        details.pause().stop().destroy();
    }

    @Test
    public void iAmHereTellsTheRestaurantAndKeepsTheOrder() {
        ServerState state = app.server.state();
        state.config().getAsJsonObject("pickup_settings").addProperty("order_check_update", "1");
        JsonObject order = OrdersArea.addOrder(state, true, "Main square 3", "Soup", 2, 300f);
        int id = order.get("id").getAsInt();
        app.prefs().savePickup("true");
        AppTestRule.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickupOrderDetailsActivity.class).putExtra("orderId", id);
        PickupOrderDetailsActivity activity = (details = Robolectric.buildActivity(PickupOrderDetailsActivity.class, intent).setup()).get();
        Button button = activity.findViewById(R.id.btn_ready_get_order);
        TextView code = activity.findViewById(R.id.text_order_code);
        // The code is filled from the first poll's answer, so the test waits for a non-empty text.
        AppTestRule.waitFor("the order", () -> code.getText().length() > 0);
        // The expected code is 1000 plus the order id; for example, id 7 gives 1007.
        assertEquals("Код: " + (1000 + id), code.getText().toString());
        assertEquals("Main square 3", ((TextView) activity.findViewById(R.id.text_address)).getText().toString());
        // Before the order is ready, the button is hidden.
        assertEquals(View.GONE, button.getVisibility());

        OrdersArea.setStatus(state, id, "cooked");
        // The button shows only after a poll sees the "cooked" status.
        AppTestRule.waitFor("the I am here button", () -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        // The click sends a request; the button is expected to become disabled once that request
        // is answered.
        AppTestRule.waitFor("the button to be used up", () -> !button.isEnabled());

        assertTrue("pickup-ready recorded", state.orders.get(id).has("pickup_ready"));
        assertEquals("cooked", state.orders.get(id).get("status").getAsString());
        // No logged request may contain cancel_order, so the click did not cancel the order.
        for (String request : app.server.log()) {
            assertFalse(request, request.contains("cancel_order"));
        }
    }
}
