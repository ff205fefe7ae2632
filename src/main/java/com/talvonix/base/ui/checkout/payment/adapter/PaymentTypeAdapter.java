/*
 * Binds each payment type to a row showing its name, coloured with the toolbar text colour from
 * the stored app configuration. The configuration is read from the preference store again for
 * every row bound.
 */
package com.talvonix.base.ui.checkout.payment.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.data.preferences.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentTypeAdapter extends BaseQuickAdapter<PaymentType, BaseViewHolder> {
    private final PreferenceStore preferencesHelper;

    public PaymentTypeAdapter(PreferenceStore preferencesHelper) {
        // The adapter starts with no data; items are supplied later.
        super(R.layout.payment_type_layout, null);
        Intrinsics.checkParameterIsNotNull(preferencesHelper, "preferencesHelper");
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaymentType item) {
        AppConfig.ConfigSection config;
        // Stays null unless configuration, section, toolbar, theme colours and text colour are all
        // present; while null, the row's text colour is left untouched.
        String str = null;
        if (baseViewHolder != null) {
            // A null item puts null text in the row.
            baseViewHolder.setText(R.id.text_payment_type, (CharSequence) (item != null ? item.getName() : null));
        }
        AppConfig appConfig = this.preferencesHelper.getConfiguration();
        AppConfig.ConfigToolbar toolbar = null;
        if (!(appConfig == null || (config = appConfig.getSection()) == null)) {
            toolbar = config.getToolbar();
        }
        AppConfig.ThemeColors mainColors = toolbar != null ? toolbar.getThemeColors() : null;
        if (baseViewHolder != null) {
            TextView view = baseViewHolder.getView(R.id.text_payment_type);
            if (view != null) {
                if (mainColors != null) {
                    str = mainColors.getTextColor();
                }
                if (str != null) {
                    // Color.parseColor throws IllegalArgumentException on a colour string it
                    // cannot parse.
                    view.setTextColor(Color.parseColor(str));
                }
            }
        }
    }
}
