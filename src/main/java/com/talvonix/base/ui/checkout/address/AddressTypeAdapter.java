/*
 * Binds each AppConfig address type to a single-text row. convert writes the type's text into
 * text_type and colours it with the text colour from the stored toolbar config. That config
 * reaches the adapter through setTypeInfo or the info property pair, which read and write the same
 * field. settings is stored and returned separately.
 */
package com.talvonix.base.ui.checkout.address;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;

public final class AddressTypeAdapter extends BaseQuickAdapter<AppConfig.AddressTypeHolder.AddressType, BaseViewHolder> {
    private AppConfig.ConfigToolbar typeInfo;
    private AppConfig.ConfigTheme settings;

    public AddressTypeAdapter() {
        super(R.layout.address_type_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppConfig.AddressTypeHolder.AddressType addressType) {
        // Set only when typeInfo and its colour scheme both exist.
        String textColor = null;
        if (helper != null) {
            helper.setText(R.id.text_type, (CharSequence)(addressType != null? addressType.getText() : null));
        }
        TextView view = helper != null ? (TextView)helper.getView(R.id.text_type) : null;
        if (view != null) {
            AppConfig.ConfigToolbar toolbar =typeInfo;
            if (toolbar != null) {
                AppConfig.ColorScheme3 colorScheme = toolbar.getColorScheme();
                if (colorScheme != null) {
                     textColor = colorScheme.getTextColor();
                }
            }
            // Color.parseColor throws IllegalArgumentException for text it cannot read as a
            // colour.
            view.setTextColor(Color.parseColor(textColor));
        }
    }

    public final void setTypeInfo(AppConfig.ConfigToolbar typeInfo) {
        this.typeInfo = typeInfo;
    }

    // The toolbar colours under the name the delivery-type screen sets them by (adapter.info).
    public final AppConfig.ConfigToolbar getInfo() {
        return this.typeInfo;
    }

    /**
     * Writes through setTypeInfo, so info and typeInfo are one value.
     */
    public final void setInfo(AppConfig.ConfigToolbar info) {
        setTypeInfo(info);
    }

    public final AppConfig.ConfigTheme getSettings() {
        return this.settings;
    }

    public final void setSettings(AppConfig.ConfigTheme firebaseRemoteConfig) {
        this.settings = firebaseRemoteConfig;
    }
}
