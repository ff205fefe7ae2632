package com.talvonix.base;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.server.ReplacementServer;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support for every area (use as a @Rule in a Robolectric test): starts the replacement
 * server with a fresh state from its data file, points the app's setting (ServerConfig) at it,
 * and so gives each test a clean app state (Robolectric makes new SharedPreferences and a new App per
 * test, and App.onCreate starts the Realm stand-in's store empty). waitFor/nextActivity idle the
 * main looper while background calls finish.
 */
public final class AppTestRule extends ExternalResource {
    private static final long TIMEOUT_MS = 10_000;

    public final ReplacementServer server = new ReplacementServer();

    @Override
    protected void before() throws Throwable {
        server.start();
        ServerConfig.INSTANCE.setBaseUrl(server.baseUrl());
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's own store (what the screens read and write). */
    public PreferenceStore prefs() {
        return new PreferenceStore(RuntimeEnvironment.getApplication(), new Gson());
    }

    /** Runs the main looper until condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity the given one starts (waiting for it). */
    public static Intent nextActivity(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("an activity started by " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
