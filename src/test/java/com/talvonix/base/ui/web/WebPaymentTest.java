/*
 * Drives WebActivity under Robolectric against the test server held by AppTestRule. Each test
 * places an order in the server's state, opens that order's payment page, then hands a
 * completed-order url straight to the WebView's client. A link taken from the page must make the
 * activity finish with RESULT_OK and leave the order marked paid. An order id the server refuses
 * must end in RESULT_CANCELED with no paid flag.
 */
package com.talvonix.base.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.Session;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The online payment page: WebActivity as MainActivity opens it after an order paid online. */
@RunWith(RobolectricTestRunner.class)
public class WebPaymentTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private JsonObject order;

    @Before
    public void placeOrder() {
        // Runs before each test, so every activity opened below starts with stored config and a
        // logged-in session.
        Session.storeConfig(app);
        Session.logIn(app, "{}");
        order = new JsonObject();
        order.addProperty("id", app.server.state().nextId());
        order.addProperty("sum", 900);
        // The same JsonObject goes into the server's map, so the tests see a paid flag the server
        // sets through the order field.
        app.server.state().orders.put(order.get("id").getAsInt(), order);
    }

    /** As MainActivity.afterSuccessPayOnline: the title and the order's payment url. */
    private WebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra(WebActivity.getBundleTitleKey(), "Online payment");
        intent.putExtra(WebActivity.getBundleUrlKey(), url);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // Idling the main looper for 300 ms lets work posted during activity setup run before the
        // WebView is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    /** The completed-order link of the payment page (what the user taps on the page). */
    private static String completedLink(String pageUrl) throws Exception {
        String page = new OkHttpClient().newCall(new Request.Builder().url(pageUrl).build()).execute().body().string();
        // Takes the first href whose value contains completedOrder. The page text is the failure
        // message, so a missing link shows what was served.
        Matcher link = Pattern.compile("href=\"([^\"]*completedOrder[^\"]*)\"").matcher(page);
        assertTrue(page, link.find());
        return link.group(1);
    }

    @Test
    public void thePaymentPageOpensAndItsCompletedUrlReturnsOk() throws Exception {
        String url = app.server.baseUrl() + "/payment/" + order.get("id").getAsInt();
        WebActivity activity = open(url);
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, completedLink(url));
        // Finishing can come after shouldOverrideUrlLoading returns, so the test waits for it
        // before reading the result code.
        AppTestRule.waitFor("the payment page to close", activity::isFinishing);

        assertTrue(handled);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(order.get("paid").getAsBoolean());
    }

    @Test
    public void aCompletedUrlTheServerRefusesReturnsWithoutOk() {
        WebActivity activity = open(app.server.baseUrl() + "/payment/" + order.get("id").getAsInt());
        WebView webView = activity.findViewById(R.id.webview);

        // The tests expect the server to refuse order 999, so the page must close with
        // RESULT_CANCELED and the placed order must stay without a paid property.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, app.server.baseUrl() + "/payment/completedOrder?order_id=999");
        AppTestRule.waitFor("the payment page to close", activity::isFinishing);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(order.has("paid"));
    }
}
