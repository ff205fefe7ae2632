/*
 * Binds each OrderItem to the position_item row layout, writing its name and its quantity prefixed
 * with "×", and colors both texts. The color comes from the configuration read from the
 * PreferenceStore on every bind, walking section, then theme, then colors.
 */
package com.talvonix.base.ui.order.details.pickup;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.OrderItem;
import com.talvonix.base.data.preferences.PreferenceStore;

/**
 * The adapter representing an order positions list.
 *
 * @param preferencesHelper PreferenceStore instance.
 * @see PickupOrderDetailsActivity
 */
public final class PickupPositionAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> {
    public PickupPositionAdapter(PreferenceStore preferencesHelper) {
        super(R.layout.position_item);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(preferencesHelper, "preferencesHelper");
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItem item) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(helper, "helper");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");
        // The configuration is fetched per row, so a changed configuration affects rows bound
        // afterwards.
        AppConfig config = this.preferencesHelper.getConfiguration();
        AppConfig.ColorScheme2 colorScheme = null;
        // Each step of the chain may be null, and any null link leaves colorScheme null.
        AppConfig.ConfigSection theme = config != null ? config.getSection() : null;
        AppConfig.ConfigTheme theme2 = theme != null ? theme.getTheme() : null;
        if (theme2 != null) {
            colorScheme = theme2.getColors();
        }
        // A quantity of 3 renders as "×3". The name and the count share the same text color.
        helper.setText(R.id.text_position_name, (CharSequence) item.getName())
                .setText(R.id.text_position_count, (CharSequence) ("×" + item.getQuantity()))
                .setTextColor(R.id.text_position_name, Color.parseColor(colorScheme != null ? colorScheme.getTextColor() : null))
                .setTextColor(R.id.text_position_count, Color.parseColor(colorScheme != null ? colorScheme.getTextColor() : null));

    }

    private PreferenceStore preferencesHelper;
}
