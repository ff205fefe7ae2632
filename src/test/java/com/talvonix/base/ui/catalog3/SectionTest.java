/*
 * Shows a catalog section as a tab of the promos screen and checks two things: the tab lists only
 * that section's positions, and its plus and minus buttons move the cart total. openSectionTab
 * edits the server config before the start, waits for the menu and opens the promos screen through
 * the drawer. It then moves the pager to the second tab and finds the SectionFragment among the
 * promos screen's child fragments.
 */
package com.talvonix.base.ui.catalog3;

import static com.talvonix.base.AppTestRule.click;
import static com.talvonix.base.AppTestRule.names;
import static com.talvonix.base.AppTestRule.row;
import static com.talvonix.base.AppTestRule.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.catalog.items.VerticalCatalogFragment;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.promocodes.PromocodesFragment;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A catalog section shown as a tab of the promos screen (SectionFragment). */
@RunWith(RobolectricTestRunner.class)
public class SectionTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private MainActivity main;

    /** The promos item's "Actions" tab shows the Drinks section (id 2); the menu has been loaded first. */
    private SectionFragment openSectionTab() {
        // The tab lives at delivery_settings.structure[1].settings.delivery_tabs[1], and the slug
        // check fails at once if the default config's tab order differs.
        JsonObject actionsTab = app.server.state().config().getAsJsonObject("delivery_settings").getAsJsonArray("structure")
                .get(1).getAsJsonObject().getAsJsonObject("settings").getAsJsonArray("delivery_tabs").get(1).getAsJsonObject();
        assertEquals("actions", actionsTab.get("slug").getAsString());
        // section_id 2 is set before the start so that the loaded config points the tab at Drinks.
        actionsTab.addProperty("section_id", 2);
        Intent next = app.startInDeliveryMode();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        VerticalCatalogFragment catalog = (VerticalCatalogFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.frame_fragment_container);
        AppTestRule.waitFor("the menu", () -> catalog.adapter.getData().size() > 0);

        RecyclerView drawer = main.findViewById(R.id.rv_drawer_content);
        AppTestRule.waitFor("the drawer rows", () -> drawer.getChildCount() == 3);
        // Drawer child 1 opens the promos screen.
        drawer.getChildAt(1).performClick();  // the drawer's own click listener (the drawer stays closed here)
        AppTestRule.waitFor("the promos screen", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.frame_fragment_container) instanceof PromocodesFragment);
        PromocodesFragment promos = (PromocodesFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_fragment_container);
        // The first idle lets the promos screen build its pager before the second page is
        // selected, and the second idle runs that switch.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = promos.getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the lambda hand out the fragment it finds, since a lambda
        // cannot assign a local variable.
        SectionFragment[] section = new SectionFragment[1];
        AppTestRule.waitFor("the section tab", () -> {
            for (Fragment tab : promos.getChildFragmentManager().getFragments()) {
                if (tab instanceof SectionFragment) {
                    section[0] = (SectionFragment) tab;
                }
            }
            // The wait goes on until the tab exists and its list is filled, and the last
            // SectionFragment found is kept.
            return section[0] != null && section[0].mAdapter.getData().size() > 0;
        });
        return section[0];
    }

    @Test
    public void theTabListsOnlyItsSectionAndPlusMovesTheCartTotal() {
        SectionFragment section = openSectionTab();
        // Only the Drinks positions appear.
        assertEquals(Arrays.asList("Lemonade", "Coffee"), names(section));

        // Full price, plus, minus, plus gives 1 + 1 − 1 + 1 = 2 units, and 2 × 150 gives the 300
        // total.
        click(row(section, "Lemonade").findViewById(R.id.btn_full_price));
        click(row(section, "Lemonade").findViewById(R.id.image_plus));
        click(row(section, "Lemonade").findViewById(R.id.image_minus));
        click(row(section, "Lemonade").findViewById(R.id.image_plus));

        assertEquals("2", ((TextView) row(section, "Lemonade").findViewById(R.id.text_multi)).getText().toString());
        TextView total = main.findViewById(R.id.text_checkout);
        AppTestRule.waitFor("the cart total", () -> total.getText().toString().equals("300 " + main.getString(R.string.rub_currency)));
        // 201 is Lemonade's id, and its stored row matches the count shown and is marked new.
        assertEquals(2, stored(201L).getQuantity());
        assertTrue(stored(201L).isNewOrder());
    }
}
