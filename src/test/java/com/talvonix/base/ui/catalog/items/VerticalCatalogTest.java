/*
 * Runs the menu catalog in its default vertical form, together with the position details screen.
 * startMain goes through the splash twice into MainActivity and waits for the sections.
 * openDetails catches the details screen that the catalog starts for a result, builds it and saves
 * its intent in detailsIntent. returnTo then uses that intent to hand the result back to the main
 * screen, so the two must be called in that order. section and item find laid-out rows by their
 * texts.
 */
package com.talvonix.base.ui.catalog.items;

import static com.talvonix.base.AppTestRule.click;
import static com.talvonix.base.AppTestRule.count;
import static com.talvonix.base.AppTestRule.find;
import static com.talvonix.base.AppTestRule.list;
import static com.talvonix.base.AppTestRule.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.Results;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.Session;
import com.talvonix.base.ui.catalog.details.PositionDetailsActivity;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.splash.SplashActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The menu catalog, vertical form (VerticalCatalogFragment), and the position details screen. */
@RunWith(RobolectricTestRunner.class)
public class VerticalCatalogTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private MainActivity main;
    /**
     * Written by openDetails and read by returnTo. It marks which started request the result
     * answers.
     */
    private Intent detailsIntent;

    /** The program's start with a city and delivery stored: splash, then the main screen it opens. */
    private VerticalCatalogFragment startMain() {
        // The first splash run loads the config. The assert that menu_type is "vertical" guards
        // the fragment cast below.
        AppTestRule.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        AppConfig config = app.prefs().getConfiguration();
        assertEquals("vertical", config.getSection().getMenuType());
        app.prefs().saveCurrentCity(config.getCities().get(0));
        app.prefs().savePickup("false");
        // With a city and delivery saved, the second splash run gives the intent that MainActivity
        // starts with.
        Intent next = AppTestRule.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        VerticalCatalogFragment fragment = (VerticalCatalogFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.frame_fragment_container);
        AppTestRule.waitFor("the sections", () -> fragment.adapter.getData().size() > 0);
        return fragment;
    }

    @Test
    public void theSectionsShowTheirPositions() {
        VerticalCatalogFragment fragment = startMain();
        View pizza = section(fragment, "Pizza");
        View drinks = section(fragment, "Drinks");

        assertNotNull(find(pizza, "Margherita"));
        assertNotNull(find(pizza, "Pepperoni"));
        assertNull(find(pizza, "Lemonade"));
        assertNotNull(find(drinks, "Lemonade"));
        assertNotNull(find(drinks, "Coffee"));
        assertNotNull(find(item(pizza, "Margherita"), "450 " + main.getString(R.string.rub_currency)));
        // With nothing ordered the count badge stays hidden, and the order test below expects it
        // to be shown.
        assertEquals(View.GONE, item(pizza, "Margherita").findViewById(R.id.text_position_count).getVisibility());
    }

    @Test
    public void orderingThreeInTheDetailsSetsTheBadgeAndRaisesTheCartTotal() {
        VerticalCatalogFragment fragment = startMain();
        View margherita = item(section(fragment, "Pizza"), "Margherita");
        PositionDetailsActivity details = openDetails(margherita);
        assertEquals("Margherita", details.toolbar.getTitle().toString());

        // Plus, plus, minus, plus is a net +2, and the counter ends at 3.
        click(details.findViewById(R.id.image_plus));
        click(details.findViewById(R.id.image_plus));
        click(details.findViewById(R.id.image_minus));
        click(details.findViewById(R.id.image_plus));
        assertEquals("3", ((TextView) details.findViewById(R.id.text_multi)).getText().toString());
        // Ordering finishes the screen with RESULT_OK, which returnTo checks and passes on.
        click(details.findViewById(R.id.button_order));
        returnTo(details);

        TextView badge = margherita.findViewById(R.id.text_position_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        TextView total = main.findViewById(R.id.text_checkout);
        AppTestRule.waitFor("the cart total", () -> total.getText().toString().equals("1350 " + main.getString(R.string.rub_currency)));
        // 3 × 450 = 1350 is both the total shown and the stored balance.
        assertEquals(3 * 450, RealmExtensionsKt.queryFirst(new BucketBalance()).getBalance());
        assertTrue(stored(101L).isNewOrder());
    }

    @Test
    public void theStarSurvivesAReopen() {
        VerticalCatalogFragment fragment = startMain();
        View lemonade = item(section(fragment, "Drinks"), "Lemonade");
        PositionDetailsActivity details = openDetails(lemonade);
        // favs shows a position that is not a favourite, and favs_ shows one that is.
        assertEquals(R.drawable.favs, star(details));

        click(details.findViewById(R.id.image_star));
        assertEquals(R.drawable.favs_, star(details));
        details.finish();

        // A fresh details screen from the same row still shows the star, so the flag was kept in
        // storage, which stored(201L) confirms.
        PositionDetailsActivity again = openDetails(lemonade);
        assertEquals(R.drawable.favs_, star(again));
        assertTrue(stored(201L).isFavorite());
        // a second tap takes the star back off
        click(again.findViewById(R.id.image_star));
        // A third details screen reads the cleared flag back.
        assertEquals(R.drawable.favs, star(openDetails(lemonade)));
    }

    @Test
    public void aConfigWithoutThePromoBlockShowsTheCatalogWithoutABanner() {
        // Even without the promo block the catalog loads, and no banner text view exists.
        app.server.state().config().getAsJsonObject("delivery_settings").remove("promo");
        VerticalCatalogFragment fragment = startMain();
        assertNotNull(find(section(fragment, "Pizza"), "Margherita"));
        assertNull(fragment.getView().findViewById(R.id.text_banner_text));
    }

    @Test
    public void theCashbackHeaderStaysSingleAfterALogout() {
        app.server.state().config().getAsJsonObject("delivery_settings").getAsJsonObject("cashback").addProperty("enabled", true);
        Session.logIn(app, "{\"bonuses\": 40, \"cashback_percent\": 5}");
        VerticalCatalogFragment fragment = startMain();
        assertEquals(1, count(list(fragment), main.getString(R.string.cashback_value, "5%")));

        main.findViewById(R.id.text_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestRule.waitFor("the guest cashback", () -> count(list(fragment), main.getString(R.string.cashback)) == 1);
        assertEquals(0, count(list(fragment), main.getString(R.string.cashback_value, "5%")));
        // The list's header layout holds a single child, because the guest header replaced the
        // user's one.
        assertEquals(1, fragment.adapter.getHeaderLayout().getChildCount());
    }

    @Test
    public void aReloadedSectionShowsEachPositionOnce() {
        VerticalCatalogFragment fragment = startMain();
        assertEquals(1, count(section(fragment, "Pizza"), "Margherita"));
        List<CatalogSection> before = fragment.adapter.getData();
        // Posting Results.Empty on the main screen's bus makes the catalog reload its sections.
        main.rxEventBus.post(new Results.Empty());  // what the main screen posts after a login
        // The wait compares by reference, so it ends once a new data list is set, even if its
        // contents are the same.
        AppTestRule.waitFor("the reloaded sections", () -> fragment.adapter.getData() != before);

        View pizza = section(fragment, "Pizza");
        assertEquals(1, count(pizza, "Margherita"));
        // Pizza's container holds exactly its two positions, so the reload did not add a second
        // copy.
        assertEquals(2, ((ViewGroup) pizza.findViewById(R.id.linear_item_container)).getChildCount());
    }

    /** Taps a position: the catalog starts the details screen for a result, which is started here. */
    private PositionDetailsActivity openDetails(View item) {
        // The catalog starts the details screen for a result. Robolectric only records that start,
        // so the screen is built here from the same intent.
        click(item);
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PositionDetailsActivity.class.getName(), next.intent.getComponent().getClassName());
        detailsIntent = next.intent;
        return Robolectric.buildActivity(PositionDetailsActivity.class, next.intent).setup().get();
    }

    /** Hands the finished details screen's result back to the main screen (and so to the catalog). */
    private void returnTo(PositionDetailsActivity details) {
        assertTrue(details.isFinishing());
        ShadowActivity finished = shadowOf(details);
        assertEquals(Activity.RESULT_OK, finished.getResultCode());
        // The saved intent must be the one the main screen started, because the shadow matches it
        // to find the request code. Idling then lets the catalog apply the result.
        shadowOf(main).receiveResult(detailsIntent, finished.getResultCode(), finished.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int star(PositionDetailsActivity details) {
        // Gives the drawable resource the star image was created from.
        return shadowOf(((ImageView) details.findViewById(R.id.image_star)).getDrawable()).getCreatedFromResId();
    }

    /** The laid-out section row whose title is this. */
    private static View section(VerticalCatalogFragment fragment, String title) {
        // Only laid-out children are searched, so a section that is off screen is not found and
        // throws.
        ViewGroup list = list(fragment);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.text_section_name);
            // contentEquals compares against whatever CharSequence the TextView holds.
            if (title.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no section " + title);
    }

    /** The position view in this section that shows the name. */
    private static View item(View section, String name) {
        // Positions are the child views of the section's linear_item_container, searched in order,
        // and the first match wins.
        ViewGroup row = section.findViewById(R.id.linear_item_container);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (find(row.getChildAt(i), name) != null) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError("no position " + name);
    }
}
