/*
 * Tests the two ways the main screen shows web pages. In the first, an unpaid online-only order is
 * put on the server for a logged-in user, and the main screen shows an alert whose pay-online
 * action starts WebActivity for a result with the payment URL. The test fetches that page itself,
 * passes its completedOrder link to the WebView's client, and hands the OK result back to main,
 * which opens checkout. In the second, an info entry is appended to the config's drawer structure,
 * and tapping its row shows a PageFragment that loads the entry's URL and titles the toolbar with
 * the entry's name.
 */
package com.talvonix.base.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.Session;
import com.talvonix.base.ui.checkout.CheckoutActivity;
import com.talvonix.base.ui.main.MainActivity;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Web pages as the main screen opens them: the payment page of an unpaid order, a drawer's info page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesFromMainTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /** The program's start with a city and the delivery mode stored: splash, then main as the splash opens it. */
    private MainActivity startMain() {
        Intent next = app.startInDeliveryMode();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void anOnlinePaidOrderOpensItsPaymentPageAndTheCompletedUrlReturnsOkToTheMainScreen() throws Exception {
        app.server.state().config().getAsJsonObject("common_settings").addProperty("pickup_module_enabled", false);
        Session.logIn(app, "{}");
        JsonObject order = new JsonParser().parse("{\"status\": \"unpaid\", \"status_name\": \"Awaiting payment\", \"courier_name\": \"\","
                + " \"courier_phone\": \"\", \"sum\": 450, \"delivery_time\": \"2030-01-01 12:00:00\", \"is_pickup\": false, \"is_pickup_app\": false,"
                + " \"address\": \"Harbour Street 4\", \"online_payment_only\": true, \"positions\": []}").getAsJsonObject();
        // The order gets the next server id and a code of 1000 plus that id, e.g. id 5 gives
        // "1005". It is stored before the start so main finds it on its first check.
        int id = app.server.state().nextId();
        order.addProperty("id", id);
        order.addProperty("code", String.valueOf(1000 + id));
        app.server.state().orders.put(id, order);
        MainActivity main = startMain();

        // The alert appears after an asynchronous request, so the test waits for a showing
        // AlertDialog.
        AppTestRule.waitFor("the unpaid-order alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_unpaid_order_pay_online).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The assignment inside the condition captures the started intent at the moment it
        // appears.
        AppTestRule.waitFor("the payment page", () -> (started[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        String url = started[0].intent.getStringExtra(WebActivity.getBundleUrlKey());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started[0].intent).setup().get();
        // Idling the main looper for 300 ms lets work posted during setup run before the loaded
        // URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        WebView webView = web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // The shadowed WebView only records the URL, so the page is fetched directly from the test
        // server to find its links.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // Takes the first href whose value contains completedOrder.
        Matcher link = Pattern.compile("href=\"([^\"]*completedOrder[^\"]*)\"").matcher(page);
        assertTrue(page, link.find());
        // Calling the client directly stands in for the WebView navigating to that link.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1));
        AppTestRule.waitFor("the payment page to close", web::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // By this point the server's order is expected to be marked paid.
        assertTrue(order.get("paid").getAsBoolean());

        // WebActivity's result code and intent are handed to main as the result for the same
        // request intent.
        shadowOf(main).receiveResult(started[0].intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        Intent next = AppTestRule.nextActivity(main);
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anInfoItemOfTheDrawerLoadsItsUrlInThePageFragment() throws Exception {
        String url = app.server.baseUrl() + "/pages/about";
        // The drawer rows are built from this structure array, so the appended entry's row is the
        // last one, at index size - 1.
        JsonArray structure = app.server.state().config().getAsJsonObject("delivery_settings").getAsJsonArray("structure");
        // The entry's slug holds a full URL on the test server rather than a path.
        structure.add(new JsonParser().parse("{\"name\": \"About us\", \"slug\": \"" + url + "\", \"img\": \"/images/about.png\", \"bonuses\": 0}"));
        MainActivity main = startMain();
        RecyclerView drawer = main.findViewById(R.id.rv_drawer_content);
        AppTestRule.waitFor("the drawer rows", () -> drawer.getChildCount() == structure.size());

        drawer.getChildAt(structure.size() - 1).performClick();
        AppTestRule.waitFor("the page", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_fragment_container) instanceof PageFragment);
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.frame_fragment_container);
        WebView webView = page.getView().findViewById(R.id.webview);

        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("About us", ((android.support.v7.widget.Toolbar) main.findViewById(R.id.toolbar_view)).getTitle());
        String served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // The served page must contain the entry's name, which shows the loaded URL is the about
        // page.
        assertTrue(served.contains("About us"));
    }
}
