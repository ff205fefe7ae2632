package com.talvonix.base.ui.order.details.pickup;

import android.graphics.Color;

import com.c.a.a.a.a_2;
import com.c.a.a.a.c_2;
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
public final class PickupPositionAdapter extends a_2<OrderItem, c_2> {
    public PickupPositionAdapter(PreferenceStore preferencesHelper) {
        super(R.layout.position_item);
        b.d.b.f.b(preferencesHelper, "preferencesHelper");
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    protected void a(c_2 helper, OrderItem item) {
        b.d.b.f.b(helper, "helper");
        b.d.b.f.b(item, "item");
        // The configuration is read again for every row bound, so a changed configuration takes
        // effect on the next bind.
        AppConfig config = this.preferencesHelper.getConfiguration();
        AppConfig.ColorScheme2 colorScheme = null;
        // Any link in the config, theme and item theme chain may be null. If one is missing,
        // colorScheme stays null.
        AppConfig.ConfigTheme theme = config != null ? config.getTheme() : null;
        AppConfig.ItemTheme theme2 = theme != null ? theme.getItemTheme() : null;
        if (theme2 != null) {
            colorScheme = theme2.getColorScheme();
        }
        // The count shows with a multiplication sign, so a quantity of 3 reads "×3". Name and
        // count always get the same text colour.
        helper.a(R.id.text_position_name, (CharSequence) item.getName())
                .a(R.id.text_position_count, (CharSequence) ("×" + item.getQuantity()))
                .c(R.id.text_position_name, Color.parseColor(colorScheme != null ? colorScheme.getTextColor() : null))
                .c(R.id.text_position_count, Color.parseColor(colorScheme != null ? colorScheme.getTextColor() : null));

    }

    private PreferenceStore preferencesHelper;
}
