/*
 * Robolectric tests that drive the mode select screen the way the app reaches it: a first splash
 * run fetches and saves the config, a city from that config is stored, and a second splash run
 * routes to mode select, whose intent then builds the screen. Each test taps a row and checks
 * three things: which activity is started next, the mode stored in prefs as the string "true" or
 * "false", and whether the saved config's checkout pickup text matches the chosen mode's settings.
 * The last test puts a cart position and a menu entry in Realm, reopens the screen with a plain
 * intent and switches mode through the confirm dialog.
 */
package com.talvonix.base.ui.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.address.RestaurantAddressActivity;
import com.talvonix.base.ui.city.ListRows;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.splash.SplashActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Mode select (delivery or pickup) and the restaurant list it leads to. Rows come from the
 * config's delivery_types in order: row 1 "Delivery", row 2 "Pickup".
 */
@RunWith(RobolectricTestRunner.class)
public class ModeSelectTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /** A start with a stored city and no mode: the splash opens mode select. */
    private ModeSelectActivity openFromStart() {
        // With no city stored, this run only serves to fetch and save the config; the intent it
        // starts is not used, and the next line reads the first city from that saved config.
        AppTestRule.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        app.prefs().saveCurrentCity(app.prefs().getConfiguration().getCities().get(0));
        // A stored city with no stored mode makes the splash route to mode select. The screen is
        // then built from this exact intent, so it receives whatever extras the splash put on it.
        Intent next = AppTestRule.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(ModeSelectActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ModeSelectActivity.class, next).setup().get();
    }

    @Test
    public void deliveryStoresTheModeAndOpensMain() {
        ModeSelectActivity screen = openFromStart();
        // Row 1 is the first entry of the config's delivery_types.
        assertEquals("Delivery", screen.<TextView>findViewById(R.id.text_title_1).getText().toString());
        screen.findViewById(R.id.container_1).performClick();

        Intent next = AppTestRule.nextActivity(screen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The mode is kept as the string "false", not as a boolean.
        assertEquals("false", app.prefs().getPickup());
        AppConfig config = app.prefs().getConfiguration();
        // After the delivery choice, the checkout settings' pickup text is expected to equal the
        // delivery settings' text.
        assertEquals(config.getDeliverySettings().getPickup().getText(), config.getCheckoutSettings().getPickup().getText());
    }

    @Test
    public void pickupStoresTheModeAndThePickedRestaurantOpensMain() {
        ModeSelectActivity screen = openFromStart();
        assertEquals("Pickup", screen.<TextView>findViewById(R.id.text_title_2).getText().toString());
        screen.findViewById(R.id.container_2).performClick();

        Intent next = AppTestRule.nextActivity(screen);
        assertEquals(RestaurantAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("true", app.prefs().getPickup());
        AppConfig config = app.prefs().getConfiguration();
        // For pickup, the checkout text must instead match the pickup settings, so the two tests
        // together show which block was applied.
        assertEquals(config.getPickupSettings().getPickup().getText(), config.getCheckoutSettings().getPickup().getText());

        // The restaurant list is built from the intent that mode select started.
        RestaurantAddressActivity restaurants = Robolectric.buildActivity(RestaurantAddressActivity.class, next).setup().get();
        assertEquals("Choose a restaurant", restaurants.getSupportActionBar().getTitle().toString());
        RecyclerView list = restaurants.findViewById(R.id.rv_address);
        ListRows.tap(list, "Market Square 1");
        // Tapping one restaurant leaves the others in the list; the list is not filtered.
        assertNotNull(AppTestRule.find(list, "Harbour Street 4"));

        Intent main = AppTestRule.nextActivity(restaurants);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The picked restaurant is stored as the restaurant banner, and 12 is the id expected for
        // it.
        assertEquals(12, app.prefs().getRestaurantBanner().getId());
    }

    @Test
    public void switchingModeAsksAndWhenConfirmedClearsTheCart() {
        // Delivery is chosen first, so tapping Pickup later is a real switch between modes.
        openFromStart().findViewById(R.id.container_1).performClick();
        assertEquals("false", app.prefs().getPickup());
        // A cart row with quantity 2 and the new-order flag set, plus one menu entry, gives the
        // switch something to clear.
        Positions inCart = new Positions();
        inCart.setId(101);
        inCart.setQuantity(2);
        inCart.setNewOrder(true);
        RealmExtensionsKt.save(inCart);
        RealmExtensionsKt.save(new MenuPositionResponse());

        // The catalog opens mode select again with a plain intent.
        ModeSelectActivity screen = Robolectric.buildActivity(ModeSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModeSelectActivity.class)).setup().get();
        // Tapping Pickup while in delivery mode must ask before changing anything.
        screen.findViewById(R.id.container_2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the switch asks first", dialog != null && dialog.isShowing());
        // While the dialog is open, the stored mode is still "false".
        assertEquals("false", app.prefs().getPickup());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = AppTestRule.nextActivity(screen);
        assertEquals(RestaurantAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("true", app.prefs().getPickup());
        // The cart row is expected to remain with quantity 0, whereas the menu entries are
        // expected to be gone entirely.
        assertEquals(0, RealmExtensionsKt.queryFirst(new Positions()).getQuantity());
        assertEquals(0, RealmExtensionsKt.queryAll(new MenuPositionResponse()).size());
    }
}
