/*
 * Runs the menu catalog in its horizontal form, set by writing menu_type "horizontal" into the
 * server config before each start. startMain goes through the splash screen into MainActivity and
 * keeps the activity and its HorizontalCatalogFragment in fields, which the tab, list and total
 * helpers read, so it must run before them. Tests that restart call main.finish() and then
 * startMainWithMenu() again. The cases cover tabs and scrolling, quantities and totals kept in
 * storage, favourites, modifier lots, label filtering, the cashback header and a failed catalog
 * request.
 */
package com.talvonix.base.ui.catalog.bucket;

import static com.talvonix.base.AppTestRule.click;
import static com.talvonix.base.AppTestRule.count;
import static com.talvonix.base.AppTestRule.find;
import static com.talvonix.base.AppTestRule.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.Session;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.splash.SplashActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The menu catalog, horizontal form: the main screen's menu item shows
 * HorizontalCatalogFragment with the replacement server's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HorizontalCatalogTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Set by startMain and replaced on each restart.
     */
    private MainActivity main;
    private HorizontalCatalogFragment fragment;

    @Before
    public void horizontalMenu() {
        app.server.state().config().getAsJsonObject("common_settings").addProperty("menu_type", "horizontal");
    }

    /** The program's start with a city and delivery stored: splash, then the main screen it opens. */
    private void startMain() {
        // Only the first start stores a city and delivery mode. It runs the splash once to get the
        // config, then saves the first city and pickup "false". A restart finds the city already
        // set and skips this step.
        if (app.prefs().getCurrentCity() == null) {
            AppTestRule.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
            AppConfig config = app.prefs().getConfiguration();
            app.prefs().saveCurrentCity(config.getCities().get(0));
            app.prefs().savePickup("false");
        }
        // With a city stored, the splash run yields the intent that MainActivity is built with.
        Intent next = AppTestRule.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The cast throws a ClassCastException if the config did not make the main screen show the
        // horizontal fragment.
        fragment = (HorizontalCatalogFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_fragment_container);
    }

    private void startMainWithMenu() {
        startMain();
        // The menu arrives asynchronously, and an empty adapter means it is not there yet.
        AppTestRule.waitFor("the menu", () -> adapter().getData().size() > 0);
    }

    private TabLayout tabs() {
        return fragment.getView().findViewById(R.id.tabs);
    }

    private RecyclerView list() {
        return fragment.getView().findViewById(R.id.recycle_catalog_items);
    }

    private PositionDelegate adapter() {
        return (PositionDelegate) list().getAdapter();
    }

    private List<String> tabTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs().getTabCount(); i++) {
            // Each tab's title sits in its custom TextView, not in the tab's own text.
            titles.add(((TextView) tabs().getTabAt(i).getCustomView()).getText().toString());
        }
        return titles;
    }

    private String total() {
        return ((TextView) main.findViewById(R.id.text_checkout)).getText().toString();
    }

    @Test
    public void sectionsOfTheServersMenuAreTabs() {
        startMainWithMenu();
        assertEquals(Arrays.asList("Pizza", "Drinks"), tabTitles());
        assertNotNull(find(list(), "Pizza"));
        assertNotNull(find(row("Margherita"), "450 " + main.getString(R.string.rub_currency)));

        // a tab shows its section: the list scrolls to the section's header
        ((View) tabs().getTabAt(1).getCustomView().getParent()).performClick();
        // Idling the main looper lets the tab selection and the list's scroll run before the first
        // visible row is read.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager layout = (LinearLayoutManager) list().getLayoutManager();
        // The first visible row being the Drinks header shows that the list scrolled to tab 1's
        // section.
        CatalogPositionItem top = adapter().getItem(layout.findFirstVisibleItemPosition());
        assertTrue(top.isHeader);
        assertEquals("Drinks", top.header);
        assertEquals(1, tabs().getSelectedTabPosition());
    }

    @Test
    public void addPlusPlusMinusKeepsQuantityAndTotalAndSavesThem() {
        startMainWithMenu();
        // The full-price button puts the first unit in the cart. Plus, plus and minus then give 1
        // + 1 + 1 − 1 = 2, and 2 × 450 = 900.
        click(row("Margherita").findViewById(R.id.btn_full_price));
        click(row("Margherita").findViewById(R.id.image_plus));
        click(row("Margherita").findViewById(R.id.image_plus));
        click(row("Margherita").findViewById(R.id.image_minus));

        assertEquals("2", ((TextView) row("Margherita").findViewById(R.id.text_multi)).getText().toString());
        assertEquals("900 " + main.getString(R.string.rub_currency), total());
        // 101 is Margherita's stored id, and its row keeps quantity 2 and is marked as a new
        // order.
        assertEquals(2, stored(101).getQuantity());
        assertTrue(stored(101).isNewOrder());

        // the next start shows the stored menu (same hash): quantity, balance and total are kept
        main.finish();
        startMainWithMenu();
        assertEquals("2", ((TextView) row("Margherita").findViewById(R.id.text_multi)).getText().toString());
        AppTestRule.waitFor("the total", () -> total().equals("900 " + main.getString(R.string.rub_currency)));
        // After the restart, the stored bucket balance has to match the total shown.
        assertEquals(900, RealmExtensionsKt.queryFirst(new BucketBalance()).getBalance());
    }

    @Test
    public void theStarMakesAPositionAFavourite() {
        startMainWithMenu();
        click(row("Pepperoni").findViewById(R.id.image_star));
        assertTrue(stored(102).isFavorite());
        // favs_ is the drawable the star shows for a favourite, and the second tap below clears
        // the stored flag again.
        assertEquals(R.drawable.favs_, shadowOf(((ImageView) row("Pepperoni").findViewById(R.id.image_star)).getDrawable()).getCreatedFromResId());

        click(row("Pepperoni").findViewById(R.id.image_star));
        assertFalse(stored(102).isFavorite());
    }

    @Test
    public void aModifierIsAddedByItsSmallestMultiplier() {
        // the small coffee comes in lots of 2 or 1: each step is the smaller lot
        JsonObject smallCoffee = app.server.state().data("catalog").getAsJsonObject().getAsJsonArray("sections").get(1).getAsJsonObject()
                .getAsJsonArray("positions").get(1).getAsJsonObject().getAsJsonArray("modifications").get(0).getAsJsonObject();
        JsonArray lots = new JsonArray();
        lots.add(2);
        lots.add(1);
        smallCoffee.add("multipliers", lots);
        startMainWithMenu();

        // Modifier rows are searched inside Coffee's own modifier list. Full price and then one
        // plus give quantity 2, and the 240 total covers those 2 units.
        click(row(row("Coffee"), "(0.2 l)").findViewById(R.id.btn_full_price));
        click(row(row("Coffee"), "(0.2 l)").findViewById(R.id.image_plus));

        assertEquals("2", ((TextView) row(row("Coffee"), "(0.2 l)").findViewById(R.id.text_multi)).getText().toString());
        assertEquals("240 " + main.getString(R.string.rub_currency), total());
        assertEquals(2, stored(2021).getQuantity());
        assertTrue(stored(2021).isNewOrder());
    }

    @Test
    public void choosingALabelLeavesOnlyItsPositions() {
        startMainWithMenu();  // the first menu brings the labels
        main.finish();
        startMainWithMenu();

        // The filter icon opens a dialog whose decor view holds the label rows.
        click(main.findViewById(R.id.image_filter));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // a tap on the label's name lands on its row
        ((View) find(sheet, "Spicy").getParent()).performClick();

        // Filtering is asynchronous. The tabs collapse to the single label, and only that label's
        // positions remain in the list.
        AppTestRule.waitFor("the label's tab", () -> tabTitles().equals(Collections.singletonList("Spicy")));
        assertNotNull(find(list(), "Pepperoni"));
        assertNull(find(list(), "Margherita"));
        assertNull(find(list(), "Lemonade"));

        // the icon again: the whole menu
        click(main.findViewById(R.id.image_filter));
        AppTestRule.waitFor("all tabs", () -> tabTitles().equals(Arrays.asList("Pizza", "Drinks")));
    }

    @Test
    public void theUsersCashbackHeaderIsShownOnceAlsoBackFromAnotherItem() {
        // The default config already has a cashback block, so only "enabled" is switched on,
        // before the start reads the config.
        app.server.state().config().getAsJsonObject("delivery_settings").getAsJsonObject("cashback").addProperty("enabled", true);
        // The user goes straight into prefs with 40 bonuses and 5%, without a login call.
        app.prefs().saveUser(new Gson().fromJson("{\"id\": 7, \"name\": \"Ann\", \"phone\": \"9991234567\", \"bonuses\": 40, \"cashback_percent\": 5}", UserProfile.class));
        startMainWithMenu();
        String cashback = main.getString(R.string.cashback_value, "5%");
        // Throws unless the laid-out list contains Margherita's row, so the header count below
        // sees bound rows.
        row("Margherita");
        assertEquals(1, count(list(), cashback));

        RecyclerView drawer = main.findViewById(R.id.rv_drawer_content);
        AppTestRule.waitFor("the drawer rows", () -> drawer.getChildCount() == 3);
        // Drawer child 2 switches to favourites. Idling lets that fragment change run, and back
        // then returns to the catalog.
        drawer.getChildAt(2).performClick();  // favourites
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        row("Margherita");
        assertEquals(1, count(list(), cashback));
        // The bonus count 40 appears once, which shows the header was not added a second time.
        assertEquals(1, count(list(), "\u00D7 40"));
    }

    @Test
    public void theCashbackHeaderIsReplacedNotAddedAfterALogout() {
        app.server.state().config().getAsJsonObject("delivery_settings").getAsJsonObject("cashback").addProperty("enabled", true);
        Session.logIn(app, "{\"bonuses\": 40, \"cashback_percent\": 5}");
        startMainWithMenu();
        String userCashback = main.getString(R.string.cashback_value, "5%");
        row("Margherita");
        assertEquals(1, count(list(), userCashback));

        // Logout asks for confirmation, and the dialog's positive button completes it.
        main.findViewById(R.id.text_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After logout, the guest header with the plain cashback text replaces the user's header,
        // and the user's text must be gone.
        AppTestRule.waitFor("the guest cashback", () -> count(AppTestRule.list(fragment), main.getString(R.string.cashback)) == 1);
        assertEquals(0, count(list(), userCashback));
    }

    @Test
    public void aFailedCatalogRequestShowsTheError() {
        // Every catalog request now answers 500, so startMain is used instead of
        // startMainWithMenu, which would wait for a menu that never comes.
        app.server.register("GET", "/mobile_api/v2/catalog", (call, state) -> new MockResponse().setResponseCode(500));
        startMain();
        AppTestRule.waitFor("the error", () -> find(main.getWindow().getDecorView(), "500 Server Error") != null);
        // The list shows the empty-data text, and no tabs are built.
        assertNotNull(find(list(), main.getString(R.string.empty_data)));
        assertEquals(0, tabs().getTabCount());
    }

    /** The laid-out row showing this position's name. */
    private View row(String name) {
        return row(AppTestRule.list(fragment), name);
    }

    /** The row of the list (or of the modifier list in this row) that shows this text. */
    private static View row(View parent, String text) {
        // A RecyclerView passed in is searched directly. Any other view is taken as a position
        // row, and its recycle_modificators list is searched. Only laid-out children are checked,
        // so a row that is off screen is not found and the AssertionError follows.
        RecyclerView list = parent instanceof RecyclerView ? (RecyclerView) parent : parent.findViewById(R.id.recycle_modificators);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
