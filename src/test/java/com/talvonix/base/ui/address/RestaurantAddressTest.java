/*
 * Checks that the restaurant address screen, started with the "isSelect" extra, finishes with
 * RESULT_OK once an address row is tapped, and that it stores the tapped restaurant in prefs as
 * the banner.
 */
package com.talvonix.base.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.city.ListRows;
import com.talvonix.base.ui.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The restaurant list opened for a choice ("isSelect") returns the picked restaurant. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantAddressTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void restaurantPickedForSelectionIsReturned() {
        // The splash run has to come first so that prefs hold the configuration whose first city
        // is saved on the next line.
        AppTestRule.nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        app.prefs().saveCurrentCity(app.prefs().getConfiguration().getCities().get(0));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantAddressActivity.class).putExtra("isSelect", true);
        // setup() takes the activity through create, start and resume, so the address list exists
        // before the tap.
        RestaurantAddressActivity restaurants = Robolectric.buildActivity(RestaurantAddressActivity.class, intent).setup().get();
        ListRows.tap(restaurants.findViewById(R.id.rv_address), "Harbour Street 4");

        assertTrue(restaurants.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(restaurants).getResultCode());
        // 11 is the id expected for the restaurant behind the tapped "Harbour Street 4" row.
        assertEquals(11, app.prefs().getRestaurantBanner().getId());
    }
}
