/*
 * Binds each city into a row of the city_item layout: the name goes into text_city_name, and a
 * trailing check-mark drawable marks a selected city. A style passed to setSelectedStyle recolors
 * both the check mark and the name in rows bound after the call. Without a style, the check mark
 * keeps its own drawable colors and the text color is left as the layout defines it.
 */
package com.talvonix.base.ui.city;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;

public final class CityListAdapter extends BaseQuickAdapter<AppConfig.City, BaseViewHolder> {

    /**
     * Null means the default colors; a non-null value switches every bound row to colors parsed
     * from its strings.
     */
    private AppConfig.ConfigTheme.CityStyle selectedStyle;

    public CityListAdapter() {
        // The null data list starts the adapter empty, so rows appear only once data is supplied
        // later.
        super(R.layout.city_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppConfig.City item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        helper.setText(R.id.text_city_name, (CharSequence) item.getName());
        TextView textCityName = (TextView) helper.getView(R.id.text_city_name);
        if (item.isSelected()) {
            if (this.selectedStyle != null) {
                // tint the check mark with the configured style color
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_check_orange);
                if (drawable != null) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse. SRC_IN paints the divider color over the icon's opaque pixels and
                    // keeps its transparency.
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor
                                    (selectedStyle != null ? selectedStyle.getDividerColor() : null),
                            PorterDuff.Mode.SRC_IN));
                }
                textCityName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                textCityName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_check_orange, 0);
            }

        } else {
            // Row views are recycled, so an unselected row must clear the drawable explicitly or
            // it would keep a check mark left by an earlier selected city.
            textCityName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    0, 0);
        }
        if (selectedStyle != null) {
            textCityName.setTextColor(Color.parseColor(selectedStyle != null ? selectedStyle.getTitleColor() : null));
        }

    }

    public final void setSelectedStyle(AppConfig.ConfigTheme.CityStyle selectedStyle) {
        this.selectedStyle = selectedStyle;
    }
}
