/*
 * Drives the main screen against the rule's fake server. startMain follows the real start path
 * with a city and delivery mode stored, then builds MainActivity from the splash's intent. When a
 * test needs a user, logIn must run before startMain so the screen starts with a stored user and a
 * session the server accepts. addOrder writes orders straight into the server state, where the
 * app's order requests find them. Tests keep the same JsonObject to see the changes the app's
 * calls make. Dialogs are taken from ShadowDialog's latest dialog, so one alert is told from the
 * next by identity.
 */
package com.talvonix.base.ui.main;

import static com.talvonix.base.AppTestRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.Results;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.local.ItemSummary;
import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.catalog.items.VerticalCatalogFragment;
import com.talvonix.base.ui.city.ListRows;
import com.talvonix.base.ui.city.SelectCityActivity;
import com.talvonix.base.ui.login.LoginActivity;
import com.talvonix.base.ui.mode.ModeSelectActivity;
import com.talvonix.base.ui.promocodes.PromocodesFragment;
import com.talvonix.server.OrdersArea;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The main screen: drawer, cart total, active-order panel with the unpaid alert, logout. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String PHONE = "9991234567";
    /**
     * The session key. The logging test checks that it appears in no OkHttp log line.
     */
    private static final String API_KEY = "session-key";

    @Rule
    public final AppTestRule app = new AppTestRule();

    /** The program's start with a city and a mode stored: splash, then main as the splash opens it. */
    private MainActivity startMain() {
        // Runs the start with a city and delivery mode stored, and returns the intent the splash
        // started. The check guards that this path ends at the main screen.
        Intent next = app.startInDeliveryMode();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** A user logged in earlier: the server's session and the app's stored user and key. */
    private void logIn() {
        // A deep copy, so the fields added below do not change the server's shared new_user
        // template.
        JsonObject user = app.server.state().data("login").getAsJsonObject().getAsJsonObject("new_user").deepCopy();
        user.addProperty("id", app.server.state().nextId());
        user.addProperty("name", "Ann");
        user.addProperty("phone", PHONE);
        // Both sides are needed: the server's user and session for its checks, and the app's
        // stored user and key for its requests.
        app.server.state().users.put(PHONE, user);
        app.server.state().sessions.put(API_KEY, PHONE);
        app.prefs().saveUser(new Gson().fromJson(user, UserProfile.class));
        app.prefs().saveApiToken(API_KEY);
    }

    private JsonObject addOrder(String status, String statusName) {
        JsonObject order = new JsonObject();
        int id = app.server.state().nextId();
        order.addProperty("id", id);
        // The display code is 1000 plus the id, for example id 7 gives "1007".
        order.addProperty("code", String.valueOf(1000 + id));
        order.addProperty("status", status);
        order.addProperty("status_name", statusName);
        order.addProperty("courier_name", "");
        order.addProperty("courier_phone", "");
        order.addProperty("sum", 450);
        // A delivery time one hour ahead, formatted in US locale so the digits are fixed.
        order.addProperty("delivery_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + 3600_000L)));
        order.addProperty("is_pickup", false);
        order.addProperty("is_pickup_app", false);
        order.addProperty("address", "Harbour Street 4");
        order.add("positions", new JsonArray());
        // Stored under its id in the server's orders map; the same object is returned so tests can
        // read the app's changes to it.
        app.server.state().orders.put(id, order);
        return order;
    }

    private static AlertDialog alertShowing() {
        // Polls until the latest dialog is a showing AlertDialog, then returns that dialog.
        AppTestRule.waitFor("an alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static View panel(MainActivity main) {
        return main.findViewById(R.id.layout_bottom_sheet);
    }

    @Test
    public void drawerListsTheConfigsItemsAndOpensTheMenu() {
        MainActivity main = startMain();
        RecyclerView drawer = main.findViewById(R.id.rv_drawer_content);
        // The drawer is filled asynchronously from the config, so this waits for its three rows.
        AppTestRule.waitFor("the drawer rows", () -> drawer.getChildCount() == 3);

        assertEquals("Menu", text(drawer.getChildAt(0), R.id.text_menu_title));
        assertEquals("Promotions", text(drawer.getChildAt(1), R.id.text_menu_title));
        assertEquals("Favourites", text(drawer.getChildAt(2), R.id.text_menu_title));
        assertTrue(main.mAdapter.getItem(0).getActive());
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_change_city).getVisibility());  // two cities
        assertEquals("Northport", text(main.getWindow().getDecorView(), R.id.text_city));
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_fragment_container);
        assertTrue(shown instanceof VerticalCatalogFragment);  // the config's menu type
        assertEquals(main.getString(R.string.menu_toolbar_title), ((Toolbar) main.findViewById(R.id.toolbar_view)).getTitle());

        // Tapping row 1 swaps the fragment, moves the active flag from item 0 to item 1 and sets
        // the toolbar title.
        drawer.getChildAt(1).performClick();
        AppTestRule.waitFor("the promotions", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.frame_fragment_container) instanceof PromocodesFragment);
        ItemSummary menu = main.mAdapter.getItem(0);
        assertTrue(!menu.getActive() && main.mAdapter.getItem(1).getActive());
        assertEquals("Promotions", ((Toolbar) main.findViewById(R.id.toolbar_view)).getTitle());
        // The back-stack entry at index 1 carries the tapped item's name, so the switch added a
        // second entry.
        assertEquals(main.mAdapter.getItem(1).getName(), main.getSupportFragmentManager().getBackStackEntryAt(1).getName());
    }

    @Test
    public void changingTheCityInTheDrawerListsThatCitysMenu() {
        MainActivity main = startMain();
        Fragment menu = main.getSupportFragmentManager().findFragmentById(R.id.frame_fragment_container);
        // Waits until the first city's menu has loaded before the city changes.
        AppTestRule.waitFor("Northport's menu", () -> AppTestRule.find(AppTestRule.list(menu), "Margherita") != null);

        main.findViewById(R.id.btn_change_city).performClick();
        // Each next screen is built from the intent its previous screen started, following the
        // same chain as the app.
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, AppTestRule.nextActivity(main)).setup().get();
        ListRows.tap(cities.findViewById(R.id.rv_cities), "Lakeside");
        ModeSelectActivity mode = Robolectric.buildActivity(ModeSelectActivity.class, AppTestRule.nextActivity(cities)).setup().get();
        mode.findViewById(R.id.container_1).performClick();
        MainActivity lakeside = Robolectric.buildActivity(MainActivity.class, AppTestRule.nextActivity(mode)).setup().get();

        assertEquals("Lakeside", text(lakeside.getWindow().getDecorView(), R.id.text_city));
        Fragment lakesideMenu = lakeside.getSupportFragmentManager().findFragmentById(R.id.frame_fragment_container);
        AppTestRule.waitFor("Lakeside's menu", () -> AppTestRule.find(AppTestRule.list(lakesideMenu), "Margherita") != null);
        // The server log must show a catalog request with city_id=2, so the new city's menu was
        // fetched from the server.
        assertTrue(app.server.log().stream().anyMatch(line -> line.contains("/mobile_api/v2/catalog") && line.contains("city_id=2")));
    }

    @Test
    public void cartTotalFollowsTheCatalogsEventsAndOpensLoginFirst() {
        MainActivity main = startMain();
        TextView total = main.findViewById(R.id.text_checkout);

        // Three events are posted: 450 true, then 120 true, then 120 false. The total must settle
        // at 450, and the balance saved in Realm must match it.
        main.rxEventBus.post(new Results.StatusFlag(450, true));
        main.rxEventBus.post(new Results.StatusFlag(120, true));
        main.rxEventBus.post(new Results.StatusFlag(120, false));
        AppTestRule.waitFor("the total", () -> total.getText().toString().equals("450 " + main.getString(R.string.rub_currency)));
        assertEquals(450, RealmExtensionsKt.queryFirst(new BucketBalance()).getBalance());

        // No user is stored, so checkout opens LoginActivity.
        main.findViewById(R.id.linear_checkout).performClick();
        Intent next = AppTestRule.nextActivity(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnpaidOrderShowsInThePanelWithTheAlertAndCancelClosesIt() {
        logIn();
        JsonObject order = addOrder("unpaid", "Awaiting payment");
        int id = order.get("id").getAsInt();
        MainActivity main = startMain();

        // The panel appears once the app's active-order request has answered.
        AppTestRule.waitFor("the order panel", () -> panel(main).getVisibility() == View.VISIBLE);
        assertEquals("Awaiting payment", text(main.getWindow().getDecorView(), R.id.text_order_status));
        assertTrue(text(main.getWindow().getDecorView(), R.id.text_order_number).endsWith(String.valueOf(id)));
        AlertDialog alert = alertShowing();
        TextView message = alert.findViewById(R.id.text_dialog_message);
        // The alert's message names the order by its id.
        assertTrue(message.getText().toString().contains(String.valueOf(id)));
        assertEquals(View.GONE, alert.findViewById(R.id.text_unpaid_order_pay_card).getVisibility());  // no stored payment types

        // Cancelling sets the server order's status to "canceled" and hides the panel. Another
        // dialog then takes the place of the alert.
        alert.findViewById(R.id.text_unpaid_order_cancel).performClick();
        AppTestRule.waitFor("the cancelled dialog", () -> alertShowing() != alert);
        assertEquals("canceled", order.get("status").getAsString());
        assertEquals(View.GONE, panel(main).getVisibility());
        assertTrue(!alert.isShowing());
    }

    @Test
    public void aLaterUnpaidOrderGetsItsAlertAfterTheFirstAlertClosedByAStatusChange() {
        // Changed before startMain, so the screen starts with this config value.
        app.server.state().config().getAsJsonObject("delivery_settings").addProperty("order_check_update", "1");
        logIn();
        int first = addOrder("unpaid", "Awaiting payment").get("id").getAsInt();
        MainActivity main = startMain();
        AlertDialog alert = alertShowing();

        OrdersArea.setStatus(app.server.state(), first, "accepted");  // paid elsewhere: the next poll closes the alert
        AppTestRule.waitFor("the alert closed", () -> !alert.isShowing());
        OrdersArea.setStatus(app.server.state(), first, "closed");
        int second;
        // Holds the server state's monitor while adding, so any code that also locks it sees the
        // order complete.
        synchronized (app.server.state()) {
            second = addOrder("unpaid", "Awaiting payment").get("id").getAsInt();
        }
        // A different dialog must be showing, because the first alert is already closed.
        AppTestRule.waitFor("the second order's alert", () -> ShadowDialog.getLatestDialog() != alert
                && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_message);
        assertTrue(message.getText().toString().contains(String.valueOf(second)));
    }

    @Test
    public void payingTheCourierByCardFromTheAlertAcceptsTheOrder() {
        logIn();
        // A payment type with pay_type 1 saved in Realm. Without one, the alert hides the
        // pay-by-card option.
        RealmExtensionsKt.save(new Gson().fromJson("{\"pay_type\": 1, \"name\": \"Card to the courier\"}", PaymentType.class));
        JsonObject order = addOrder("unpaid", "Awaiting payment");
        MainActivity main = startMain();

        AlertDialog alert = alertShowing();
        View card = alert.findViewById(R.id.text_unpaid_order_pay_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        AppTestRule.waitFor("the pay-courier dialog", () -> alertShowing() != alert);

        // Paying the courier by card from the alert sets payment to "card" and the status to
        // "accepted" on the server, and the panel hides.
        assertEquals("card", order.get("payment").getAsString());
        assertEquals("accepted", order.get("status").getAsString());
        assertEquals(View.GONE, panel(main).getVisibility());
    }

    @Test
    public void theSessionKeyStaysOutOfTheHttpLog() {
        logIn();
        startMain();
        // Waits until OkHttp has logged a 200 answer for active_orders_list, so the request surely
        // went through the logger.
        AppTestRule.waitFor("the logged active-orders answer", () -> ShadowLog.getLogsForTag("OkHttp").stream()
                .anyMatch(item -> item.msg.startsWith("<-- 200") && item.msg.contains("active_orders_list")));
        // No OkHttp log line may contain the key. The server log below shows the key was still
        // sent as the apikey query parameter.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OkHttp")) {
            assertTrue(item.msg, !item.msg.contains(API_KEY));
        }
        assertTrue(app.server.log().stream().anyMatch(line -> line.contains("active_orders_list?apikey=" + API_KEY)));
    }

    @Test
    public void logoutClearsTheUserAndTheCartTotal() {
        logIn();
        MainActivity main = startMain();
        // The drawer switches to the logged-in view asynchronously.
        AppTestRule.waitFor("the logged-in drawer", () -> main.findViewById(R.id.container_user_logged).getVisibility() == View.VISIBLE);
        assertEquals("Ann", text(main.getWindow().getDecorView(), R.id.text_user_name));
        main.rxEventBus.post(new Results.StatusFlag(450, true));
        TextView total = main.findViewById(R.id.text_checkout);
        AppTestRule.waitFor("the total", () -> total.getText().toString().startsWith("450 "));

        main.findViewById(R.id.text_logout).performClick();
        // The positive button of the confirmation dialog performs the logout.
        alertShowing().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After logout the cart total drops to 0.
        AppTestRule.waitFor("the zero total", () -> total.getText().toString().equals("0 " + main.getString(R.string.rub_currency)));

        assertNull(app.prefs().getUser());
        // Logout leaves an empty token rather than null, and the server's session is removed.
        assertEquals("", app.prefs().getApiToken());
        assertTrue(app.server.state().sessions.isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_user_not_logged).getVisibility());
    }
}
