/*
 * Binds each pickup spot to one row of address_layout, showing its name and colouring the name
 * text and the divider from the theme colours held by the adapter. The theme is read each time a
 * row is bound, so setTheme must run before binding for rows to pick up its colours.
 */
package com.talvonix.base.ui.address;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;

/**
 * Adapter showing restaurant addresses
 */
public final class AddressAdapter extends BaseQuickAdapter<AppConfig.PickupModeInfo, BaseViewHolder> {
    public AddressAdapter() {
        super(R.layout.address_layout, null);
    }

    private AppConfig.ConfigToolbar header;
    private AppConfig.ConfigTheme theme;

    @Override
    protected void convert(BaseViewHolder helper, AppConfig.PickupModeInfo item) {
        if (helper != null) {
            // A null item leaves the row text empty.
            helper.setText(R.id.text_type, item == null ? null : item.getName());
        }

        if (helper != null) {
            TextView it = (TextView) helper.getView(R.id.text_type);
            if (it != null) {
                AppConfig.ColorScheme2 colors = theme == null ? null : theme.getColors();
                // The colour string must be in a form Color.parseColor accepts, such as #RRGGBB or
                // #AARRGGBB.
                it.setTextColor(Color.parseColor(colors == null ? null : colors.getAddressFontColor()));
            }
        }

        if (helper != null) {
            View it = helper.getView(R.id.divider);
            if (it != null) {
                AppConfig.ColorScheme2 colors = theme == null ? null : theme.getColors();
                it.setBackgroundColor(Color.parseColor(colors == null ? null : colors.getAddressHrColor()));
            }

        }
    }

    public final void setHeader(AppConfig.ConfigToolbar header) {
        this.header = header;
    }


    /**
     * Only stores the reference; rows already on screen keep their old colours until they are
     * bound again.
     */
    public final void setTheme(AppConfig.ConfigTheme theme) {
        this.theme = theme;
    }
}
