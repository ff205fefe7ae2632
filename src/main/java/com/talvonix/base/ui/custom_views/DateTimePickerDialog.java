/*
 * Builds an AlertDialog with three scroll-only NumberPickers for choosing one of seven days
 * starting today, an hour and a minute, and passes the choice to a DateSelectListener. The
 * constructor inflates the layout, sets the picker ranges and labels, and creates the dialog.
 * createDateLabels also fills dates, so index i of dates matches datePicker value i. show()
 * applies the colours and button handlers, which need the shown dialog's window and buttons. The
 * listener is normally supplied through the nested Builder.
 */
package com.talvonix.base.ui.custom_views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig.ConfigTheme.AlertColors;
import com.talvonix.base.ui.common.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateTimePickerDialog {

  private String title;

  private Activity activity;

  private AlertDialog dialog;

  /**
   * One Date per day offered by datePicker, in picker order; each keeps the time of day from
   * construction, moved forward 0 to 6 days.
   */
  private ArrayList<Date> dates;

  private NumberPicker datePicker;

  private NumberPicker hourPicker;

  private NumberPicker minutePicker;

  /**
   * Set through Builder.build or the static setListener; when null, Select still validates but
   * reports nothing.
   */
  private DateTimePickerDialog.DateSelectListener listener;

  /**
   * Optional colours; null leaves the default dialog, text and button colours in place.
   */
  private AlertColors style;

  public DateTimePickerDialog(Activity baseActivity, AlertColors style, String title) {

    super();
    Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
    Intrinsics.checkParameterIsNotNull(title, "title");
    this.activity = baseActivity;
    this.title = title;
    ArrayList<Date> dateList = new ArrayList<>();
    this.dates = dateList;
    this.style = style;
    // Inflated without a parent because the view is handed to the dialog through setView below.
    View view = activity.getLayoutInflater().inflate(R.layout.dialog_date_picker_layout, null);
    this.datePicker = (NumberPicker) view.findViewById(R.id.date_picker);
    this.hourPicker = (NumberPicker) view.findViewById(R.id.hour_picker);
    this.minutePicker = (NumberPicker) view.findViewById(R.id.minute_picker);
    TextView t = (TextView) view.findViewById(R.id.text_dots);
    String styleColor = null;
    if (style != null) {
      styleColor = style.getTextColor();
    }

    String color = styleColor;
    // The separator text is coloured only when the style supplies a text colour.
    if (color != null) {
      ((TextView) t).setTextColor(Color.parseColor(color));
    }
    // Block keyboard input so values can only be scrolled
    if(datePicker != null) {
      datePicker.setDescendantFocusability(393216);
    }
    if(hourPicker != null) {
      hourPicker.setDescendantFocusability(393216);
    }
    if (minutePicker != null) {
      minutePicker.setDescendantFocusability(393216);
    }
    // Indexes 0 to 6 give seven days, one for each element createDateLabels adds to dates.
    if (datePicker != null) {
      datePicker.setMinValue(0);
    }
    if (datePicker != null) {
      datePicker.setMaxValue(6);
    }
    if (hourPicker != null) {
      hourPicker.setMinValue(0);
    }
    if (hourPicker != null) {
      hourPicker.setMaxValue(23);
    }
    if (minutePicker != null) {
      minutePicker.setMinValue(0);
    }
    if (minutePicker != null) {
      minutePicker.setMaxValue(59);
    }
    // Each label array holds exactly max - min + 1 entries (7, 24, 60), matching the ranges set
    // above.
    if (datePicker != null) {
      // dates stays empty until this call fills it.
      datePicker.setDisplayedValues(createDateLabels());
    }
    if (hourPicker != null) {
      hourPicker.setDisplayedValues(createHourLabels());
    }
    if (minutePicker != null) {
      minutePicker.setDisplayedValues(createMinuteLabels());
    }
    if (hourPicker != null) {
      // Preselects the current hour and minute; the date picker stays at index 0, which is today.
      hourPicker.setValue(Calendar.getInstance().get(11));
    }
    if (minutePicker != null) {
      minutePicker.setValue(Calendar.getInstance().get(12));
    }
    SpannableStringBuilder titleBuilder = new SpannableStringBuilder((CharSequence) this.title);
    String titleColor = null;
    if (style != null) {
      titleColor = style.getTextColor();
    }
    if (titleColor != null) {
      ForegroundColorSpan ss = new ForegroundColorSpan(Color.parseColor(titleColor));
      // The span covers the whole title, from 0 to its length.
      titleBuilder.setSpan(ss, 0, this.title.length(), 33);
    }
    // Both buttons start with null listeners; show() attaches the real click handlers once the
    // buttons exist.
    AlertDialog.Builder builder = (new AlertDialog.Builder((Context)activity)).setTitle((CharSequence)titleBuilder).setNegativeButton(R.string.checkout_time_dialog_cancel, (DialogInterface.OnClickListener)null);
    builder = builder.setPositiveButton(R.string.checkout_time_dialog_select, (DialogInterface.OnClickListener)null);
    builder.setView(view);
    AlertDialog alertDialog = builder.create();
    Intrinsics.checkExpressionValueIsNotNull(alertDialog, "dialog.create()");
    this.dialog = alertDialog;
  }

  public final Activity getActivity() {
    return this.activity;
  }

  public final AlertDialog getDialog() {
    return this.dialog;
  }

  public final ArrayList<Date> getDates() {
    return this.dates;
  }

  public final NumberPicker getDatePicker() {
    return this.datePicker;
  }

  public final NumberPicker getHourPicker() {
    return this.hourPicker;
  }

  public final NumberPicker getMinutePicker() {
    return this.minutePicker;
  }

  /**
   * Compares now with today at the given hour and minute. Seconds and milliseconds come from a
   * second getInstance call, so they are at or just after now's. At 14:30:20, (14, 30) gives
   * 14:30:20 and passes, while (14, 29) fails. Only today's date is used, so the caller checks the
   * day first.
   */
  public final boolean isValidTime(int hourOfDay, int minute) {
    Calendar calendar = Calendar.getInstance();
    Calendar calendarSet = Calendar.getInstance();
    calendarSet.set(Calendar.HOUR_OF_DAY, hourOfDay);
    calendarSet.set(Calendar.MINUTE, minute);
    return !calendar.after(calendarSet);
  }

  private final String[] createDateLabels() {
    // Slots start as "0" to "6" and are overwritten by the formatted dates; the outer while(true)
    // returns on its first pass.
    String[] dateLabels = new String[7];
    int i = 0;
    int count = dateLabels.length;

    while(true) {
      while(i < count) {
        String label = String.valueOf(i);
        dateLabels[i] = label;
        ++i;
      }

      // Starts at the current moment, so the first label and the first dates entry are today.
      Calendar instance = Calendar.getInstance();
      // Each label shows day of month, short month name and short weekday in the device locale.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, E", Locale.getDefault());
      i = 0;

      String dateString;
      for(; i <= 6; ++i) {
        ArrayList<Date> dateList = this.dates;
        Calendar calendar = instance;
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        // getTime() returns a new Date, so each entry keeps its own day while instance moves on.
        dateList.add(calendar.getTime());
        dateString = simpleDateFormat.format(instance.getTime());
        Intrinsics.checkExpressionValueIsNotNull(dateString, "simpleDateFormat.format(calendar.time)");
        dateLabels[i] = dateString;
        System.out.println(dateString);
        // Calendar is lenient by default, so day 365 + 1 in a non-leap year rolls over to day 1 of
        // the next year.
        instance.set(Calendar.DAY_OF_YEAR, instance.get(Calendar.DAY_OF_YEAR) + 1);
      }

      return dateLabels;
    }
  }

  private final String[] createHourLabels() {
    // Placeholder labels are replaced below by zero-padded ones, "00" to "23", each at the index
    // equal to its hour.
    String[] hourLabels = new String[24];
    int i = 0;
    int count = hourLabels.length;

    while(i < count) {
      String label = String.valueOf(i);
      hourLabels[i] = label;
      ++i;
    }

    i = 0;

    for(; i <= 23; ++i) {
      StringCompanionObject companion = StringCompanionObject.INSTANCE;
      Object[] args = new Object[]{(Integer.valueOf(i))};
      String hourString = String.format("%02d", Arrays.copyOf(args, args.length));

      Intrinsics.checkExpressionValueIsNotNull(hourString, "java.lang.String.format(format, *args)");
      hourLabels[i] = hourString;
    }

    return hourLabels;
  }

  private final String[] createMinuteLabels() {
    // Same pattern as the hours: "00" to "59", each at the index equal to its minute.
    String[] minuteLabels = new String[60];
    int i = 0;

    for(int count = minuteLabels.length; i < count; ++i) {
      String label = String.valueOf(i);

      minuteLabels[i] = label;
    }

    i = 0;

    for(; i <= 59; ++i) {
      StringCompanionObject companion = StringCompanionObject.INSTANCE;
      Object[] args = new Object[]{(Integer.valueOf(i))};
      String minuteString = String.format("%02d", Arrays.copyOf(args, args.length));

      Intrinsics.checkExpressionValueIsNotNull(minuteString, "java.lang.String.format(format, *args)");
      minuteLabels[i] = minuteString;
    }

    return minuteLabels;
  }

  public final void show() {
    // Shown first, because getButton returns the buttons only after the dialog has been shown.
    this.dialog.show();
    Window window = this.dialog.getWindow();
    if (window != null && style != null) {
      window.setBackgroundDrawable((Drawable)(new ColorDrawable(Color.parseColor(style != null ? style.getBackgroundColor() : null))));
    }

    // Both buttons take the style's button colour; with no style they keep the theme colour.
    Button button = this.dialog.getButton(-2);
    if (button != null && style != null) {
      button.setTextColor(Color.parseColor(style != null ? style.getButtonColor() : null));
    }

    button = this.dialog.getButton(-1);
    if (button != null && style != null) {
      button.setTextColor(Color.parseColor(style != null ? style.getButtonColor() : null));
    }

    button = this.dialog.getButton(-1);
    if (button != null) {
      // Replacing the button's View listener means a Select click does not dismiss the dialog from
      // here.
      button.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          DateSelectListener selectListener;
          int hourValue;
          Integer minuteValue;
          // The time check runs only when the chosen day is today; later days accept any hour and
          // minute.
          if (DateUtils.isToday(((Date)DateTimePickerDialog.this.getDates().get(DateTimePickerDialog.this.getDatePicker().getValue())).getTime())) {
            DateTimePickerDialog pickerDialog = DateTimePickerDialog.this;
            Integer hour = null;
            NumberPicker hourNumberPicker = DateTimePickerDialog.this.getHourPicker();
            if (hourNumberPicker != null) {
              hour = hourNumberPicker.getValue();
            }

            hourValue = ((Integer)hour).intValue();
            NumberPicker minuteNumberPicker = DateTimePickerDialog.this.getMinutePicker();
            minuteValue = null;
            if (minuteNumberPicker != null) {
              minuteValue = minuteNumberPicker.getValue();
            }

            // A time earlier than now is rejected for today
            if (!pickerDialog.isValidTime(hourValue, ((Integer)minuteValue).intValue())) {
              // Either way the click ends here without calling the listener, and a failing toast
              // is swallowed.
              try {
                app.ui.ViewUtilsKt.toast(DateTimePickerDialog.this.getActivity().getString(R.string.date_time_dialog_validate_txt), false);
              } catch (Exception e) {
                return;
              }

              return;
            }
          }

          // Reports the Date for the chosen day, which still carries the construction time of day,
          // together with its label and the picked hour and minute as separate values.
          selectListener = DateTimePickerDialog.getListener(DateTimePickerDialog.this);
          if (selectListener != null) {
            ArrayList<Date> dateList = DateTimePickerDialog.this.getDates();
            int dateIndex = DateTimePickerDialog.this.getDatePicker().getValue();
            Object selected = dateList.get(dateIndex);
            Intrinsics.checkExpressionValueIsNotNull(selected, "arrFullDate[datePicker!!.value]");
            Date date = (Date)selected;
            String[] displayedValues = DateTimePickerDialog.this.getDatePicker().getDisplayedValues();
            String dateString = displayedValues[DateTimePickerDialog.this.getDatePicker().getValue()];
            Intrinsics.checkExpressionValueIsNotNull(dateString, "datePicker!!.displayedValues[datePicker!!.value]");
            Integer hour = null;
            NumberPicker numberPicker = DateTimePickerDialog.this.getHourPicker();
            if (numberPicker != null) {
              hour = numberPicker.getValue();
            }

            minuteValue = null;
            numberPicker = DateTimePickerDialog.this.getMinutePicker();
            if (numberPicker != null) {
              minuteValue = numberPicker.getValue();
            }

            selectListener.onDateSelected(date, dateString, ((Integer)hour).intValue(), ((Integer)minuteValue).intValue());
          }

        }
      }));
    }

    button = this.dialog.getButton(-2);
    if (button != null) {
      button.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          // Cancel only dismisses; the listener is not told.
          DateTimePickerDialog.this.getDialog().dismiss();
        }
      }));
    }
  }

  public final void reset() {
  }

  public interface DateSelectListener {
    void onDateSelected(Date date, String dateString, int hour, int minute);
  }

  /**
   * Holds a listener until build passes it into the new dialog; calling build without setListener
   * leaves the dialog's listener null.
   */
  public static final class Builder {
    private DateSelectListener listener;

    public final Builder setListener(DateSelectListener onClickListener) {
      Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
      this.listener = onClickListener;
      return this;
    }

    public final DateTimePickerDialog build(BaseActivity baseActivity, AlertColors style, String title) {
      Intrinsics.checkParameterIsNotNull(baseActivity, "baseActivity");
      Intrinsics.checkParameterIsNotNull(title, "title");
      DateTimePickerDialog pickerDialog = new DateTimePickerDialog(baseActivity, style, title);
      pickerDialog.listener = this.listener;
      return pickerDialog;
    }
  }

  /**
   * Static accessors over the private listener field; the Select handler reads it through
   * getListener at click time.
   */
  public static final DateSelectListener getListener(DateTimePickerDialog pickerDialog) {
    return pickerDialog.listener;
  }

  public static final void setListener(DateTimePickerDialog pickerDialog, DateSelectListener selectListener) {
    pickerDialog.listener = selectListener;
  }
}
