/*
 * Covers choosing a city on first start. The splash runs, the intent it started builds the city
 * screen, and a row is tapped by its visible name. Each test then checks the next screen, the
 * stored city and, for the first, the streets saved to Realm. Tests that need another server setup
 * change the config or replace a route before opening the screen.
 */
package com.talvonix.base.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.StreetAddress;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.mode.ModeSelectActivity;
import com.talvonix.base.ui.splash.SplashActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** First start: the city list from the config; a tap stores the city, loads its streets and goes on. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /** The city screen the way a first start opens it (the splash's next screen). */
    private SelectCityActivity openCitySelect() {
        // Building the city screen from the exact intent the splash started keeps whatever extras
        // the splash passes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppTestRule.nextActivity(splash);
        return Robolectric.buildActivity(SelectCityActivity.class, next).setup().get();
    }

    @Test
    public void pickingCityStoresItSavesItsStreetsAndOpensModeSelect() {
        SelectCityActivity screen = openCitySelect();
        // ListRows.tap waits for the row to be laid out before clicking it. This city is expected
        // to be stored with id 2.
        ListRows.tap(screen.findViewById(R.id.rv_cities), "Lakeside");

        Intent next = AppTestRule.nextActivity(screen);
        assertEquals(ModeSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, app.prefs().getCurrentCity().getId());
        List<String> streets = new ArrayList<>();
        // queryAll reads every saved StreetAddress. The list must equal exactly one street, so
        // leftovers from another load would fail the check.
        for (StreetAddress street : RealmExtensionsKt.queryAll(new StreetAddress())) {
            streets.add(street.getStreet());
        }
        assertEquals(Arrays.asList("Shore Road"), streets);
    }

    @Test
    public void withoutPickupTheCityOpensMain() {
        // With the pickup module off, the same tap leads straight to MainActivity instead of the
        // mode choice.
        app.server.state().config().getAsJsonObject("common_settings").addProperty("pickup_module_enabled", false);
        SelectCityActivity screen = openCitySelect();
        ListRows.tap(screen.findViewById(R.id.rv_cities), "Northport");

        Intent next = AppTestRule.nextActivity(screen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, app.prefs().getCurrentCity().getId());
    }

    @Test
    public void failedStreetsCallShowsTheError() {
        // Replaces the streets route with a 500 answer before the screen opens, so the street load
        // after the tap fails.
        app.server.register("GET", "/rapi/getStreets", (call, state) -> new MockResponse().setResponseCode(500));
        SelectCityActivity screen = openCitySelect();
        ListRows.tap(screen.findViewById(R.id.rv_cities), "Northport");

        String message = screen.getString(R.string.error_something_went_wrong);
        // The error text is found anywhere in the window, once the failed call has been handled.
        AppTestRule.waitFor("the error message", () -> AppTestRule.find(screen.getWindow().getDecorView(), message) != null);
        assertNotNull("the city stays stored", app.prefs().getCurrentCity());
    }
}
