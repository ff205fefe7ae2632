package com.talvonix.base.ui.city;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import b.d.b.f;

import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;

public final class CityListAdapter extends com.c.a.a.a.a_2<AppConfig.City, com.c.a.a.a.c_2> {

    private AppConfig.ConfigTheme.CityStyle selectedStyle;

    public CityListAdapter() {
        super(R.layout.city_item, null);
    }

    /**
     * Every bind sets all four compound drawables, so a check mark set earlier on this TextView is
     * always replaced or cleared.
     */
    @Override
    protected void a(com.c.a.a.a.c_2 helper, AppConfig.City item) {
        f.b(helper, "helper");
        f.b(item, "item");
        helper.a(R.id.text_city_name, (CharSequence) item.getName());
        TextView textCityName = (TextView) helper.d(R.id.text_city_name);
        if (item.isSelected()) {
            if (this.selectedStyle != null) {
                // tint the check mark with the configured style color
                Drawable drawable = android.support.v4.a.a_2.a(b_5, R.drawable.ic_check_orange);
                if (drawable != null) {
                    // Color.parseColor throws IllegalArgumentException for a color string it
                    // cannot parse, and the bind fails.
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor
                                    (selectedStyle != null ? selectedStyle.getCheckIconColor() : null),
                            PorterDuff.Mode.SRC_IN));
                }
                textCityName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                // With no configured style, the check mark keeps its own colors.
                textCityName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_check_orange, 0);
            }

        } else {
            textCityName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    0, 0);
        }
        // With no style, the TextView keeps its existing text color.
        if (selectedStyle != null) {
            textCityName.setTextColor(Color.parseColor(selectedStyle != null ? selectedStyle.getTextColor() : null));
        }

    }

    public final void setSelectedStyle(AppConfig.ConfigTheme.CityStyle selectedStyle) {
        this.selectedStyle = selectedStyle;
    }
}
