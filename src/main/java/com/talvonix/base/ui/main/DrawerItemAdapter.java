/*
 * Shows drawer menu entries of ItemSummary in drawer_item rows, loading each icon with Glide from
 * the image base URL plus the item's name. Once a navbar color scheme is set, it also tints the
 * count badge, icon, title and row background from that scheme. updateBonusCount finds the entry
 * described as "bonuses", changes its quantity and redraws only that row, and convert then shows
 * or hides the badge from that quantity. setColorScheme only stores the scheme and redraws
 * nothing, so rows already bound keep their colors until they are bound again.
 */
package com.talvonix.base.ui.main;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvonix.base.ApiConfig;
import com.talvonix.base.R;
import com.talvonix.base.data.model.local.ItemSummary;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.UserProfile;

public final class DrawerItemAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ItemSummary, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Stays null until setColorScheme is called; while it is null, convert skips every color
     * change and the badge keeps the drawable's own color.
     */
    private AppConfig.ConfigTheme.NavbarColors colorScheme;

    public DrawerItemAdapter() {
        super(R.layout.drawer_item, null);
    }

    public final void setColorScheme(AppConfig.ConfigTheme.NavbarColors colorScheme) {
        this.colorScheme = colorScheme;
    }

    public final void updateBonusCount(UserProfile profile, boolean showCount) {
        for ( ItemSummary item : getData())
            if (item.getDescription().equals("bonuses")) {
                if (showCount) {
                    // A null profile stores a null quantity, which convert shows as a visible
                    // badge reading "null".
                    item.setQuantity(profile != null ? profile.getBonuses() : null);
                } else {
                    // Zero is the only value for which convert hides the badge.
                    item.setQuantity(0);
                }
                // Only the first match is updated, and only its position is redrawn before the
                // loop stops.
                notifyItemChanged(getData().indexOf(item));
                break;
            }

    }

    /** The same under the name MainActivity calls it by. */
    public final void setUserData(UserProfile profile, boolean showCount) {
        updateBonusCount(profile, showCount);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ItemSummary item) {
        helper.setText(R.id.text_menu_title, item.getCode());
        RelativeLayout container = helper.getView(R.id.container_drawer_item);
        ImageView icon = helper.getView(R.id.image_menu_icon);
        TextView bonusCount = helper.getView(R.id.text_bonus_count);
        TextView title = helper.getView(R.id.text_menu_title);
        bonusCount.setText(String.valueOf(item.getQuantity()));

        Integer quantity = item.getQuantity();
        // null is tested first so the unboxing in quantity != 0 never meets null; for example 3 or
        // -1 show the badge and 0 hides it.
        if (quantity == null || quantity != 0) {
            bonusCount.setVisibility(View.VISIBLE);
        } else {
            bonusCount.setVisibility(View.GONE);
        }
        Drawable unwrappedDrawable = ContextCompat.getDrawable(mContext, R.drawable.badge);
        if (unwrappedDrawable != null && colorScheme != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, here
            // and in each color call below.
            unwrappedDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(colorScheme != null ? colorScheme.getBackgroundBonus() : null), PorterDuff.Mode.SRC_ATOP));
        }
        bonusCount.setBackground(unwrappedDrawable);
        if (colorScheme != null) {
            bonusCount.setTextColor(Color.parseColor(colorScheme.getFontColorBonus()));
        }
        com.bumptech.glide.Glide.with(mContext).load(ApiConfig.ImageBaseUrl.getUrl() + item.getName()).into(icon);

        if (item.getActive()) {
            if (this.colorScheme != null) {
                container.setBackgroundColor(Color.parseColor(colorScheme != null ? colorScheme.getBackground() : null));
                icon.setColorFilter(Color.parseColor(colorScheme != null ? colorScheme.getSelectedColor() : null));
                title.setTextColor(Color.parseColor(colorScheme != null ? colorScheme.getSelectedColor() : null));
            }
        } else {
            if (this.colorScheme != null) {
                // 0 is fully transparent, which clears any highlight a reused row kept from an
                // earlier active binding.
                container.setBackgroundColor(0);
                icon.setColorFilter(Color.parseColor(colorScheme != null ? colorScheme.getDefaultColor() : null));
                title.setTextColor(Color.parseColor(colorScheme != null ? colorScheme.getDefaultColor() : null));
            }
        }
    }


}
