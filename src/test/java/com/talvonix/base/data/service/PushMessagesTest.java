/*
 * Exercises the app's push messaging service, token service and install-referrer broadcast under
 * Robolectric, with AppTestRule's replacement server behind them. Results are read back from the
 * shadow NotificationManager, each notification's saved intent stack, sent broadcasts, the
 * server's state maps and log lines under tag FA. Work that goes through the server or the main
 * looper is awaited with AppTestRule.waitFor.
 */
package com.talvonix.base.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.data.common.AnalyticsTracker;
import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity;
import com.talvonix.base.ui.splash.SplashActivity;
import com.talvonix.server.OrdersArea;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Push messages (the messaging service), the refreshed push token and the install referrer. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private final Application context = RuntimeEnvironment.getApplication();

    /** One push message (its data keys and values) handed to the app's messaging service. */
    private static void receive(String... data) {
        // data is read as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key, and each value goes in as a String extra.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < data.length; i += 2) {
            message.putExtra(data[i], data[i + 1]);
        }
        // Each call builds a new service instance and runs create, then startCommand with flags 0
        // and start id 1.
        Robolectric.buildService(SuperdostavkaMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void orderStatusMessageOpensThatOrdersDetailsAndCancelClosesThem() {
        receive("action", "cooked", "type", "delivery", "order_id", "7", "title", "Order 7", "message", "Your order is ready");
        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Order 7", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your order is ready", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The pending intent may carry a stack of intents; the last one is the screen that opens
        // on top.
        Intent[] stack = shadowOf(posted.get(0).contentIntent).getSavedIntents();
        Intent details = stack[stack.length - 1];
        assertEquals(DeliveryOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // order_id arrives as the string 7 but must reach the details as int extra orderId.
        assertEquals(7, details.getIntExtra("orderId", -1));

        // An open details screen is closed (RESULT_OK) by the canceled-status message's broadcast.
        int id = OrdersArea.addOrder(app.server.state(), false, "1 Harbour St", "Pizza", 1, 450f).get("id").getAsInt();
        // Running the splash until it starts the next screen leaves the config stored, as the
        // app's start does, so the details screen can load the order just added to the server.
        AppTestRule.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ActivityController<DeliveryOrderDetailsActivity> open = Robolectric.buildActivity(DeliveryOrderDetailsActivity.class,
                new Intent(context, DeliveryOrderDetailsActivity.class).putExtra("orderId", id)).setup();
        receive("action", "canceled", "order_id", String.valueOf(id));
        boolean sent = false;
        for (Intent broadcast : shadowOf(context).getBroadcastIntents()) {
            sent |= SuperdostavkaMessagingService.Companion.getReceiveCancelStatusAction().equals(broadcast.getAction());
        }
        assertTrue("receive_cancel_status sent", sent);
        // The close goes through the main looper, so wait for it rather than assert at once.
        AppTestRule.waitFor("the details to close", () -> open.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(open.get()).getResultCode());
        open.pause().stop().destroy();
    }

    @Test
    public void twoOrderMessagesEachOpenTheirOwnOrder() {
        receive("action", "cooked", "type", "delivery", "order_id", "7", "title", "Order 7", "message", "Ready");
        receive("action", "cooked", "type", "delivery", "order_id", "8", "title", "Order 8", "message", "Ready");
        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, posted.size());
        for (Notification notification : posted) {
            String title = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
            Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
            // Each title, e.g. Order 8, must match the orderId in its own top intent, not the last
            // one received.
            assertEquals(title, "Order " + stack[stack.length - 1].getIntExtra("orderId", -1));
        }
    }

    @Test
    public void refreshedTokenReachesTheServer() throws Exception {
        // A logged-in user (the session the login leaves on the server and in the app).
        app.server.state().users.put("9001234567", new JsonObject());
        // Server and app state as a finished login leaves them: user, session key-1, and the key
        // stored in the app.
        app.server.state().sessions.put("key-1", "9001234567");
        app.prefs().saveApiToken("key-1");

        // Dropping the instance id first means getToken after the service start returns a fresh
        // token.
        FirebaseInstanceId.getInstance().deleteInstanceId();
        Robolectric.buildService(SuperdostavkaInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        // The upload runs in the background; the wait ends once the server's pushIds holds this
        // token for the phone.
        AppTestRule.waitFor("the new token on the server", () -> token.equals(app.server.state().pushIds.get("9001234567")));
    }

    @Test
    public void installReferrerUtmFieldsReachTheTracker() {
        // The referrer is URL-encoded; %3D and %26 stand for = and &, and utm_term has no value.
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(context.getPackageName())
                .putExtra("referrer", "utm_source%3Dnewsletter%26utm_medium%3Demail%26utm_campaign%3Dspring%26utm_term"));
        AppTestRule.waitFor("the referrer to be saved",
                () -> !context.getSharedPreferences("ReferralParamsFile", Context.MODE_PRIVATE).getAll().isEmpty());

        new AnalyticsTracker(context).logPurchase(450.0);
        String event = null;
        // Keeps the last FA log line, the purchase event just logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            event = item.msg;
        }
        assertTrue(event, event.contains("ecommerce_purchase"));
        assertTrue(event, event.contains("source=newsletter"));
        assertTrue(event, event.contains("medium=email"));
        assertTrue(event, event.contains("campaign=spring"));
        // utm_term came with no value, yet the event carries term=AndroidApp.
        assertTrue(event, event.contains("term=AndroidApp"));
    }
}
