package com.talvonix.base.ui.checkout;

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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.List;

import kotlin.Unit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * What the checkout tests share: the stored state the earlier screens leave (config, city and mode
 * as the start saves them, the user as the login saves it, cart positions and the cart total as
 * the catalog saves them), starting CheckoutActivity the way MainActivity does, and view lookups.
 */
final class CheckoutScreens {
    private CheckoutScreens() {
    }

    /**
     * The server's config, stored as the start stores it. With no schedule for the city the cart
     * has no delivery-time warning to show, whatever the time of day.
     */
    static void storeConfig(AppTestRule app, JsonArray schedule) {
        JsonObject config = app.server.state().config();
        config.getAsJsonObject("delivery_settings").add("schedule", schedule);
        AppConfig parsed = new Gson().fromJson(config, AppConfig.class);
        PreferenceStore prefs = app.prefs();
        prefs.saveConfiguration(parsed);
        prefs.saveCurrentCity(parsed.getCities().get(0));
        prefs.savePickup("false");
    }

    static void storeUser(AppTestRule app) {
        app.prefs().saveUser(new Gson().fromJson("{\"id\":7,\"name\":\"Ann\",\"phone\":\"+15550100\",\"bonuses\":0,"
                + "\"cashback_percent\":5,\"addresses\":[],\"pickup_addresses\":[]}", UserProfile.class));
    }

    /** A menu position of the server's catalog put into the cart with this quantity (and price). */
    static void addToCart(AppTestRule app, long id, int quantity, int price) {
        for (JsonElement section : app.server.state().data("catalog").getAsJsonObject().getAsJsonArray("sections")) {
            for (JsonElement position : section.getAsJsonObject().getAsJsonArray("positions")) {
                if (position.getAsJsonObject().get("id").getAsLong() == id) {
                    Positions stored = new Gson().fromJson(position, Positions.class);
                    stored.setPrice(price);
                    stored.setQuantity(quantity);
                    stored.setNewOrder(true);
                    RealmExtensionsKt.save(stored);
                    BucketBalance balance = RealmExtensionsKt.queryFirst(new BucketBalance());
                    int total = (balance == null ? 0 : balance.getBalance()) + quantity * price;
                    RealmExtensionsKt.save(new BucketBalance(total));
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no position " + id + " on the server's menu");
    }

    static List<Positions> cart() {
        return RealmExtensionsKt.query(new Positions(), query -> {
            query.equalTo("newOrder", true);
            return Unit.INSTANCE;
        });
    }

    /**
     * Pickup mode as the mode screen leaves it (the pickup settings selected), with the restaurant
     * the restaurant screen stored (no schedule: no time warning in the cart).
     */
    static void storePickupMode(AppTestRule app) {
        AppConfig config = app.prefs().getConfiguration();
        config.setSelectedSettings(config.getPickupSettings());
        app.prefs().saveConfiguration(config);
        app.prefs().savePickup("true");
        JsonObject spot = app.server.state().config().getAsJsonArray("cities").get(0).getAsJsonObject()
                .getAsJsonArray("spots").get(0).getAsJsonObject().deepCopy();
        spot.add("schedule", new JsonArray());
        app.prefs().saveRestaurantBanner(new Gson().fromJson(spot, AppConfig.PickupModeInfo.class));
    }

    /** Starts the screen the activity started for a result, as Android would; started[0] gets its request. */
    static <T extends Activity> T next(Activity from, Class<T> screen, ShadowActivity.IntentForResult[] started) {
        started[0] = shadowOf(from).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(screen.getName(), started[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0].intent).setup().get();
    }

    static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    static void click(Activity activity, int listId, int position) {
        laidOut(activity, listId).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** As MainActivity.openCheckoutActivity: no extras. */
    static CheckoutActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class);
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The cart's Next: waits for the order form. */
    static void toForm(CheckoutActivity activity) {
        activity.findViewById(com.talvonix.base.R.id.btn_next).performClick();
        AppTestRule.waitFor("the order form", () -> shown(activity) instanceof CheckoutFragment);
        idle();
    }

    /** The fragment checkout shows (the cart, the order form or the success screen). */
    static Fragment shown(CheckoutActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.talvonix.base.R.id.frame_fragment_container);
    }

    /** The form's payment row: its first type, cash, with no change. */
    static void payCashNoChange(CheckoutActivity activity) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        activity.findViewById(com.talvonix.base.R.id.text_payment).performClick();
        com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity payment = next(activity, com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity.class, started);
        AppTestRule.waitFor("the payment types", () -> laidOut(payment, com.talvonix.base.R.id.recycle_payment_types).getChildCount() > 0);
        click(payment, com.talvonix.base.R.id.recycle_payment_types, 0);
        ShadowActivity.IntentForResult[] toMoney = new ShadowActivity.IntentForResult[1];
        com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyActivity money = next(payment, com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyActivity.class, toMoney);
        money.findViewById(com.talvonix.base.R.id.relative_no).performClick();
        returnResult(payment, toMoney[0], money);
        returnResult(activity, started[0], payment);
    }

    /** Hands a finished screen's result back to the activity that started it. */
    static void returnResult(Activity to, ShadowActivity.IntentForResult started, Activity from) {
        org.junit.Assert.assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(from).getResultIntent());
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The cart's row at position. */
    static View row(CheckoutActivity activity, int position) {
        RecyclerView list = activity.findViewById(com.talvonix.base.R.id.recycle_ordering_positions);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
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
}
