/*
 * Checks the favourites screen reached through the drawer. Positions starred on their details
 * screens are listed there, unstarring one drops it from the list, and plus there moves the cart
 * total. startMain must run first, because star builds details screens with main as context and
 * openFavourites clicks main's drawer.
 */
package com.talvonix.base.ui.catalog2;

import static com.talvonix.base.AppTestRule.click;
import static com.talvonix.base.AppTestRule.names;
import static com.talvonix.base.AppTestRule.row;
import static com.talvonix.base.AppTestRule.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.catalog.details.PositionDetailsActivity;
import com.talvonix.base.ui.catalog.items.VerticalCatalogFragment;
import com.talvonix.base.ui.main.MainActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The favourites screen (FavoriteFragment), the drawer's favourites item. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private MainActivity main;

    private void startMain() {
        // startInDeliveryMode gives the intent that MainActivity starts with, and the menu is
        // loaded before anything is starred or opened.
        Intent next = app.startInDeliveryMode();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        VerticalCatalogFragment catalog = (VerticalCatalogFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.frame_fragment_container);
        AppTestRule.waitFor("the menu", () -> catalog.adapter.getData().size() > 0);
    }

    /** Stars a position on its details screen, opened the way the menu opens it (extra "id"). */
    private void star(long id) {
        // The details screen is built directly with the "id" extra instead of being started from a
        // menu row, so any position can be starred by id.
        Intent intent = new Intent(main, PositionDetailsActivity.class).putExtra("id", id);
        PositionDetailsActivity details = Robolectric.buildActivity(PositionDetailsActivity.class, intent).setup().get();
        click(details.findViewById(R.id.image_star));
        // The screen is finished once the star is tapped, and the flag is checked in storage
        // later.
        details.finish();
    }

    /** The drawer's favourites item. */
    private FavoriteFragment openFavourites() {
        RecyclerView drawer = main.findViewById(R.id.rv_drawer_content);
        // The drawer shows three rows, and child 2 is favourites.
        AppTestRule.waitFor("the drawer rows", () -> drawer.getChildCount() == 3);
        drawer.getChildAt(2).performClick();  // the drawer's own click listener (the drawer stays closed here)
        AppTestRule.waitFor("the favourites", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.frame_fragment_container) instanceof FavoriteFragment);
        FavoriteFragment favourites = (FavoriteFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_fragment_container);
        // The fragment swap and the list filling both happen asynchronously, so each gets its own
        // wait.
        AppTestRule.waitFor("the list", () -> favourites.mAdapter.getData().size() > 0);
        return favourites;
    }

    @Test
    public void starredPositionsAreListedAndUnstarringOneRemovesIt() {
        startMain();
        star(101L);
        star(201L);
        FavoriteFragment favourites = openFavourites();
        // Margherita (101) and Lemonade (201) are both listed.
        assertEquals(Arrays.asList("Margherita", "Lemonade"), names(favourites));

        click(row(favourites, "Margherita").findViewById(R.id.image_star));

        // Unstarring from the list removes the row at once and clears only that position's stored
        // flag.
        assertEquals(Arrays.asList("Lemonade"), names(favourites));
        assertFalse(stored(101L).isFavorite());
        assertTrue(stored(201L).isFavorite());
    }

    @Test
    public void plusInFavouritesMovesTheCartTotal() {
        startMain();
        star(201L);
        FavoriteFragment favourites = openFavourites();

        // Full price adds the first unit and plus adds a second. Two units making 300 means 150
        // each.
        click(row(favourites, "Lemonade").findViewById(R.id.btn_full_price));
        click(row(favourites, "Lemonade").findViewById(R.id.image_plus));

        TextView total = main.findViewById(R.id.text_checkout);
        AppTestRule.waitFor("the cart total", () -> total.getText().toString().equals("300 " + main.getString(R.string.rub_currency)));
        assertEquals("2", ((TextView) row(favourites, "Lemonade").findViewById(R.id.text_multi)).getText().toString());
        assertEquals(2, stored(201L).getQuantity());
        assertTrue(stored(201L).isNewOrder());
    }
}
