/*
 * Robolectric tests for the order form's delivery-type row and time row, each checked both in the
 * current order and on the form. Every test first builds a pickup-mode form through openForm,
 * which stores settings, mode, user and one cart position and then goes from the cart to the form.
 * The delivery-type test builds DeliveryTypeActivity itself from the intent the form started, then
 * hands that screen's result back to the form. The time tests go through openTimeDialog and pick,
 * and read the order back with storedOrder.
 */
package com.talvonix.base.ui.checkout;

import static com.talvonix.base.ui.checkout.CheckoutScreens.addToCart;
import static com.talvonix.base.ui.checkout.CheckoutScreens.toForm;
import static com.talvonix.base.ui.checkout.CheckoutScreens.idle;
import static com.talvonix.base.ui.checkout.CheckoutScreens.open;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storeConfig;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storePickupMode;
import static com.talvonix.base.ui.checkout.CheckoutScreens.storeUser;
import static com.talvonix.base.ui.checkout.CheckoutScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.checkout.delivery.DeliveryTypeActivity;
import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The order form's delivery type (DeliveryTypeActivity, started for a result) and time (the
 * DateTimePickerDialog the form shows): each choice lands in the current order and on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTypeAndTimeTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Set only by openForm, so each test must call openForm, directly or through openTimeDialog,
     * before using it.
     */
    private CheckoutActivity activity;

    /**
     * The cart's Next, as the user reaches the form in pickup mode (which shows the form's time
     * row), with the settings the mode screen selects and the restaurant the restaurant screen stored (no schedule: no time warning).
     */
    private void openForm() {
        // All four store calls come before open(), so the checkout starts with this config, mode,
        // user and cart already in place.
        storeConfig(app, new JsonArray());
        storePickupMode(app);
        storeUser(app);
        // Position 101, quantity 1, price 450, the same argument order OrderFormTest uses when its
        // totals come to 1050.
        addToCart(app, 101, 1, 450);
        activity = open();
        toForm(activity);
    }


    /**
     * Serialises the prefs' current order with Gson and takes its "order" object, read fresh on
     * each call so it shows what the screens have written so far; an absent field comes back null
     * from get, which the refused-time test relies on.
     */
    private JsonObject storedOrder() {
        return new Gson().toJsonTree(app.prefs().getCurrentOrder()).getAsJsonObject().getAsJsonObject("order");
    }

    @Test
    public void aPickedDeliveryTypeIsStoredAndReturnedToTheForm() {
        openForm();
        activity.findViewById(R.id.text_delivery_type).performClick();
        // Robolectric only records the request, so the test builds the delivery-type screen itself
        // from the same intent.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        DeliveryTypeActivity screen = Robolectric.buildActivity(DeliveryTypeActivity.class, started.intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle_delivery_type);
        // Without a measure and layout pass the RecyclerView makes no child views, and
        // getChildAt(0) and findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Take away", text(list.getChildAt(0), R.id.text_type));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        AppConfig.AddressTypeHolder.AddressType chosen = result.getParcelableExtra("deliveryType");
        assertEquals("Take away", chosen.getText());
        // The type screen writes the order itself before the form sees any result: is_pickup and
        // pickup_takeaway are both true for Take away.
        JsonObject order = storedOrder();
        assertTrue(order.get("is_pickup").getAsBoolean());
        assertTrue(order.get("pickup_takeaway").getAsBoolean());

        // The same request intent goes back so the form can match the result to its request; idle
        // then runs the posted work that updates the row.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals("Take away", text(activity.getWindow().getDecorView(), R.id.text_delivery_type));
    }

    private AlertDialog openTimeDialog() {
        // The framework's clock (DateUtils.isToday reads it) is Robolectric's: set it to now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        openForm();
        activity.findViewById(R.id.text_time).performClick();
        idle();
        // The latest dialog is the one the time row's click just opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The day value counts from today, so 0 is today and 1 is tomorrow, as
     * tomorrowAt1230IsStoredInTheOrder checks. After the positive button, idle lets the dialog
     * either close or stay open with a toast.
     */
    private static void pick(AlertDialog dialog, int day, int hour, int minute) {
        ((NumberPicker) dialog.findViewById(R.id.date_picker)).setValue(day);
        ((NumberPicker) dialog.findViewById(R.id.hour_picker)).setValue(hour);
        ((NumberPicker) dialog.findViewById(R.id.minute_picker)).setValue(minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void tomorrowAt1230IsStoredInTheOrder() {
        AlertDialog dialog = openTimeDialog();
        pick(dialog, 1, 12, 30);

        Calendar tomorrow = Calendar.getInstance();
        // Adding to DAY_OF_YEAR also rolls the month and year, so the expected yyyy-MM-dd holds on
        // the last day of a month or year.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        JsonObject date = storedOrder().getAsJsonObject("date");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime()), date.get("day").getAsString());
        assertEquals(12, date.get("hour").getAsInt());
        assertEquals(30, date.get("minute").getAsInt());
        assertFalse(dialog.isShowing());
        // The time row puts a date part before the time, so only the trailing " 12:30" is
        // compared.
        assertTrue(text(activity.getWindow().getDecorView(), R.id.text_time).endsWith(" 12:30"));
    }

    @Test
    public void aTimeAlreadyPastTodayIsRefused() throws InterruptedException {
        Calendar now = Calendar.getInstance();
        while (now.get(Calendar.HOUR_OF_DAY) == 0 && now.get(Calendar.MINUTE) == 0) {
            // 00:00 has no earlier minute today: wait for 00:01.
            Thread.sleep(1000);
            now = Calendar.getInstance();
        }
        // One minute before now on day 0, so 14:05 becomes 14:04 today, a time already past.
        now.add(Calendar.MINUTE, -1);
        AlertDialog dialog = openTimeDialog();
        pick(dialog, 0, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));

        // A refused time leaves three marks: the validation toast, no date on the order, and the
        // dialog still open.
        assertEquals(activity.getString(R.string.date_time_dialog_validate_txt), ShadowToast.getTextOfLatestToast());
        assertNull(storedOrder().get("date"));
        assertTrue(dialog.isShowing());
    }
}
