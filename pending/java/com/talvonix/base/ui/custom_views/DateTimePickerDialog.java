// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/custom_views/DateTimePickerDialog.java is left out of the build.
package com.talvonix.base.ui.custom_views;

import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.common.BaseActivity;

public final class DateTimePickerDialog {
    public final android.support.v7.app.AlertDialog getDialog() { return null; }

    public final void show() { }

    public interface DateSelectListener {
        void onDateSelected(java.util.Date date, String dateString, int hour, int minute);
    }

    public static final class Builder {
        public final Builder setListener(DateSelectListener onClickListener) { return this; }

        public final DateTimePickerDialog build(BaseActivity baseActivity, AppConfig.ConfigTheme.AlertColors style, String title) {
            return new DateTimePickerDialog();
        }
    }
}
