/*
 * Binds each OrderStatus to one row of active_order_layout: the order number, the status name, and
 * a line with the delivery or pickup day and time. The time string is parsed with the yyyy-MM-dd
 * HH:mm:ss pattern. A date on the current calendar day shows a fixed word; any other date shows
 * its day and month as dd:MM. The time is always shown as HH:mm. All three formats use the
 * device's default locale and belong to this adapter instance.
 */
package com.talvonix.base.ui.order.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.data.preferences.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ActiveOrdersAdapter extends BaseQuickAdapter<OrderStatus, BaseViewHolder> {

    private final SimpleDateFormat dateTimeFormat;
    private final SimpleDateFormat timeFormat;
    private final SimpleDateFormat dayFormat;
    private PreferenceStore preferencesHelper;

    public ActiveOrdersAdapter(PreferenceStore preferencesHelper) {
        super(R.layout.active_order_layout);
        this.preferencesHelper = preferencesHelper;
        this.dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.dayFormat = new SimpleDateFormat("dd:MM", Locale.getDefault());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderStatus item) {
        try {

            // A string that does not match the pattern makes parse throw ParseException, which the
            // catch rethrows unchecked through sneakyThrow.
            Date deliveryTime = dateTimeFormat.parse(item.getDeliveryTime());

            Calendar current = Calendar.getInstance();
            Calendar deliveryCalendar = Calendar.getInstance();

            deliveryCalendar.setTime(deliveryTime);

            String day = "";

            // Comparing the day-of-year alone would also match the same date in a different year,
            // so the year is checked too. Both calendars use the device's default time zone.
            if(deliveryCalendar.get(Calendar.YEAR) == current.get(Calendar.YEAR)
                    && deliveryCalendar.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR)){
                day = "сегодня";

            }else{
                day = dayFormat.format(deliveryTime);
            }

            helper.setText(R.id.text_order_number, "Заказ №" + item.getId())
                    .setText(R.id.text_order_status, item.getStatusName())
                    .setText(R.id.text_delivery, "Доставка " + day + " в " + timeFormat.format(deliveryTime));

            // Pickup orders overwrite the delivery line with pickup wording, reusing the same day
            // and time values.
            if(item.getPickupApp()){
                helper.setText(R.id.text_delivery , "Забрать " + day + " в " + timeFormat.format(deliveryTime));
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw statement is never completed; it only lets
            // the compiler see that the catch ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
