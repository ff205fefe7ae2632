package com.talvonix.base.ui.checkout.address;

import android.graphics.Color;
import android.widget.TextView;

import com.talvonix.base.AppResources;
import com.talvonix.base.data.model.remote.response.AppConfig;

/**
 * Binds address types into address_type_layout rows. The text colour comes from the toolbar colour
 * scheme given to setTypeInfo.
 */
public final class AddressTypeAdapter extends com.c.a.a.a.a_2<AppConfig.AddressTypeHolder.AddressType, com.c.a.a.a.c_2> {
    private AppConfig.ConfigToolbar typeInfo;
    private AppConfig.ConfigTheme settings;

    public AddressTypeAdapter() {
        super(AppResources.LayoutRes.address_type_layout, null);
    }

    @Override
    protected void a(com.c.a.a.a.c_2 helper, AppConfig.AddressTypeHolder.AddressType addressType) {
        // textColor stays null unless typeInfo, its colour scheme and its text colour are all
        // present. Color.parseColor needs a colour string, so set these before rows bind.
        String textColor = null;
        if (helper != null) {
            helper.a(AppResources.IdRes.text_type, (CharSequence)(addressType != null? addressType.getName() : null));
        }
        TextView view = helper != null ? (TextView)helper.d(AppResources.IdRes.text_type) : null;
        if (view != null) {
            AppConfig.ConfigToolbar toolbar =typeInfo;
            if (toolbar != null) {
                AppConfig.ColorScheme colorScheme = toolbar.getColorScheme();
                if (colorScheme != null) {
                     textColor = colorScheme.getTextColor();
                }
            }
            view.setTextColor(Color.parseColor(textColor));
        }
    }

    public final void setTypeInfo(AppConfig.ConfigToolbar typeInfo) {
        this.typeInfo = typeInfo;
    }

    public final void setSettings(AppConfig.ConfigTheme firebaseRemoteConfig) {
        this.settings = firebaseRemoteConfig;
    }
}
