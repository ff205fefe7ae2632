/*
 * Tests the delivery order details screen against the test server. open() puts a "sent" delivery
 * order with a courier position on the server, writes both poll intervals into the config before
 * the splash run saves it, and builds the screen with the "orderId" extra. The state and id fields
 * keep that order, so tests can move its courier, close it or edit its JSON while the screen
 * polls; the After method finishes and destroys the screen. map() waits for the fragment's
 * GoogleMap, courierAt() requires exactly one marker at an exact position, and count() tallies GET
 * requests in the server log by path.
 */
package com.talvonix.base.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity;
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

/** A delivery order's details with the courier on the map (opened with the "orderId" extra, as the list does). */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderDetailsTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private ServerState state;
    private int id;
    private ActivityController<DeliveryOrderDetailsActivity> details;

    /** Closes the screen (its presenter stops polling). */
    @After
    public void close() {
        details.get().finish();
        details.pause().stop().destroy();
    }

    /** A delivery order on the server; the app's start saves the config with the given poll intervals (s). */
    private DeliveryOrderDetailsActivity open(String orderPoll, int courierPoll) {
        state = app.server.state();
        JsonObject settings = state.config().getAsJsonObject("delivery_settings");
        settings.addProperty("order_check_update", orderPoll);
        // The order interval is written as a string and the courier interval as a number; both are
        // in seconds.
        settings.getAsJsonObject("courier").addProperty("coordinates_update", courierPoll);
        id = OrdersArea.addOrder(state, false, "1 Harbour St", "Pizza", 2, 900f).get("id").getAsInt();
        // Status "sent" is expected to read "On the way" on the screen.
        OrdersArea.setStatus(state, id, "sent");
        OrdersArea.moveCourier(state, id, "Ivan", "9001234567", 55.75, 37.61);
        AppTestRule.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryOrderDetailsActivity.class).putExtra("orderId", id);
        return (details = Robolectric.buildActivity(DeliveryOrderDetailsActivity.class, intent).setup()).get();
    }

    private static GoogleMap map(DeliveryOrderDetailsActivity activity) {
        // The one-element array lets the async callback hand the map back, because the lambda
        // cannot assign a local variable.
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        AppTestRule.waitFor("the map", () -> map[0] != null);
        return map[0];
    }

    private static boolean courierAt(GoogleMap map, double lat, double lng) {
        // Exact == comparison is used because the expected values are the same literals that were
        // given to the server.
        return map.getMarkers().size() == 1 && map.getMarkers().get(0).getPosition().latitude == lat
                && map.getMarkers().get(0).getPosition().longitude == lng;
    }

    @Test
    public void showsTheCourierAtTheServersPositionAndFollowsIt() {
        // The order poll is 30 s and the courier poll is 1 s, so the move at the end can only
        // appear through courier polling within the wait.
        DeliveryOrderDetailsActivity activity = open("30", 1);
        GoogleMap map = map(activity);
        AppTestRule.waitFor("the courier at the server's position", () -> courierAt(map, 55.75, 37.61));
        assertEquals("(Курьер Ivan)", ((TextView) activity.findViewById(R.id.text_courier_name)).getText().toString());
        assertEquals("On the way", ((TextView) activity.findViewById(R.id.text_order_status)).getText().toString());
        LatLng camera = map.getCameraPosition().target;
        // The camera is expected to be centred exactly on the courier's latitude, which is why the
        // delta is 0.
        assertEquals(55.75, camera.latitude, 0);

        OrdersArea.moveCourier(state, id, "Ivan", "9001234567", 55.76, 37.63);
        AppTestRule.waitFor("the courier moved", () -> courierAt(map, 55.76, 37.63));
    }

    @Test
    public void orderPollsStartOneCourierPollAndTheScreenClosesWhenTheOrderLeaves() throws Exception {
        // The order poll is 1 s and the courier poll is 30 s. After three order polls there is
        // still only one courier request, so order polls do not trigger extra courier requests.
        DeliveryOrderDetailsActivity activity = open("1", 30);
        AppTestRule.waitFor("three order polls", () -> count("/mobile_api/v2/active_orders_list") >= 3);
        assertEquals("courier polls", 1, count("/mobile_api/courier_coordinates"));

        OrdersArea.setStatus(state, id, "closed");
        // Once the order is closed it is no longer active, and the screen is expected to finish by
        // itself on its next poll.
        AppTestRule.waitFor("the screen to close", activity::isFinishing);
    }

    @Test
    public void anOrderWhoseCourierNameIsNullShowsNoCourierYet() {
        DeliveryOrderDetailsActivity activity = open("1", 30);
        // The order's JSON is edited under the state's lock because the screen keeps polling the
        // server while the edit runs.
        synchronized (state) {
            state.orders.get(id).add("courier_name", JsonNull.INSTANCE);
        }
        TextView courier = activity.findViewById(R.id.text_courier_name);
        // getText returns a CharSequence, so contentEquals compares it with the string resource.
        AppTestRule.waitFor("the no-courier text", () -> activity.getString(R.string.courier_not_yet).contentEquals(courier.getText()));
        assertEquals("On the way", ((TextView) activity.findViewById(R.id.text_order_status)).getText().toString());
    }

    private int count(String path) {
        int n = 0;
        for (String request : app.server.log()) {
            if (request.startsWith("GET " + path)) {
                n++;
            }
        }
        return n;
    }
}
