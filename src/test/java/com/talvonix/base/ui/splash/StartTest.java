/*
 * Tests the splash screen's routing once it has fetched the config. A first run goes to city
 * select; a stored city and mode go to main; a stored city with no mode goes to mode select. Tests
 * that need a stored city run the splash once so the config is saved, store the first city, then
 * launch again. The last two tests stop the server to bring up the retry prompt, and register an
 * empty answer for one API path to get an error message on the resumed screen.
 */
package com.talvonix.base.ui.splash;

import static com.talvonix.base.AppTestRule.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.city.SelectCityActivity;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.mode.ModeSelectActivity;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The program's start: the launcher (SplashActivity) fetches the config and routes on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private AppConfig.City firstCity() {
        AppConfig config = app.prefs().getConfiguration();
        // Fails with a message if no config was saved, so this must be called after a splash run.
        assertNotNull("the config is saved", config);
        return config.getCities().get(0);
    }

    @Test
    public void firstRunGoesToCitySelect() {
        Intent next = AppTestRule.nextActivity(launch());
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());
        // The test server's config lists Northport first.
        assertEquals("Northport", firstCity().getName());
    }

    @Test
    public void storedCityAndModeGoToMain() {
        AppTestRule.nextActivity(launch());
        app.prefs().saveCurrentCity(firstCity());
        // The mode is stored as the string "false", i.e. delivery.
        app.prefs().savePickup("false");

        Intent next = AppTestRule.nextActivity(launch());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedCityWithoutModeGoesToModeSelect() {
        AppTestRule.nextActivity(launch());
        app.prefs().saveCurrentCity(firstCity());

        Intent next = AppTestRule.nextActivity(launch());
        assertEquals(ModeSelectActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serverDownShowsRetryAndRetryGoesOn() throws Exception {
        // Stopping the server before the launch makes the config fetch fail.
        app.server.stop();
        SplashActivity splash = launch();
        String retry = splash.getString(R.string.error_network_retry_text);
        AppTestRule.waitFor("the retry prompt", () -> find(splash.getWindow().getDecorView(), retry) != null);
        assertNotNull(find(splash.getWindow().getDecorView(), splash.getString(R.string.error_network_text)));

        // The server is restarted before retry. With nothing stored, the retried start goes on to
        // city select.
        app.server.start();
        find(splash.getWindow().getDecorView(), retry).performClick();
        Intent next = AppTestRule.nextActivity(splash);
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedApiCallIsShownOnTheResumedScreen() {
        // The user cards path answers with an empty JSON object, which the test expects the app to
        // report as a failed call.
        app.server.register("GET", "/mobile_api/user_cards", (call, state) -> new MockResponse().setBody("{}"));
        SplashActivity splash = launch();
        AppTestRule.nextActivity(splash);

        // The call goes straight through the splash's dataManager with empty handlers; the message
        // is expected on the splash window, which is the resumed screen.
        splash.dataManager.getUserCards().subscribe(cards -> { }, error -> { });
        String message = splash.getString(R.string.error_something_went_wrong);
        AppTestRule.waitFor("the error message", () -> find(splash.getWindow().getDecorView(), message) != null);
    }
}
