package com.talvonix.base;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.splash.SplashActivity;
import com.talvonix.server.ReplacementServer;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support for every area (use as a @Rule in a Robolectric test): starts the replacement
 * server with a fresh state from its data file, points the app's setting (ServerConfig) at it,
 * and so gives each test a clean app state (Robolectric makes new SharedPreferences and a new App per
 * test, and App.onCreate starts the Realm stand-in's store empty). waitFor/nextActivity idle the
 * main looper while background calls finish; the static view helpers below are shared by the screen tests.
 */
public final class AppTestRule extends ExternalResource {
    private static final long TIMEOUT_MS = 10_000;

    public final ReplacementServer server = new ReplacementServer();

    @Override
    protected void before() throws Throwable {
        server.start();
        ServerConfig.INSTANCE.setBaseUrl(server.baseUrl());
        ServerConfig.INSTANCE.setSuggestionsUrl(server.baseUrl() + "/");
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

    /**
     * The start as the city and mode screens leave it: the splash (which stores the config), the
     * first city and delivery mode stored, the splash again; the intent it sends (the main screen).
     */
    public Intent startInDeliveryMode() {
        nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        AppConfig config = prefs().getConfiguration();
        prefs().saveCurrentCity(config.getCities().get(0));
        prefs().savePickup("false");
        return nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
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

    /** Clicks a shown view, then idles the main looper. */
    public static void click(View view) {
        assertTrue(view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView under view whose text is text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many shown TextViews under view show text. */
    public static int count(View view, String text) {
        int found = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += count(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return found;
    }

    /** The text of the TextView id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The position stored under this id (menu, favourite and cart state). */
    public static Positions stored(long id) {
        return RealmExtensionsKt.queryFirst(new Positions(), query -> {
            query.equalTo("id", id);
            return Unit.INSTANCE;
        });
    }

    /** The fragment's catalog list (recycle_catalog_items), measured and laid out tall enough for every row. */
    public static RecyclerView list(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycle_catalog_items);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The position names (text_name) of the fragment's catalog list, in order. */
    public static List<String> names(Fragment fragment) {
        RecyclerView list = list(fragment);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.text_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The row of the fragment's catalog list whose text_name is name. */
    public static View row(Fragment fragment, String name) {
        RecyclerView list = list(fragment);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text_name);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }
}
