/*
 * Binds each ActionItem to a card row of layout_action: name and both descriptions as text, an
 * image that Glide loads from ApiConfig.ImageBaseUrl joined with the item's image path, and a
 * details section that expands on tap. Rows are recycled, so every bind puts the expandable layout
 * back to collapsed and the arrow back to 0 degrees before wiring a new ExpandToggle. Row colors
 * come from the toolbar config stored by setConfig; with no config or no color scheme, convert
 * returns early and the row keeps the layout's own colors. setConfig only stores the value, so
 * rows bound earlier change color only when rebound.
 */
package com.talvonix.base.ui.actions;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonix.base.ApiConfig;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.ActionItem;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import app.ui.ViewUtilsKt;

public final class ActionsAdapter extends BaseQuickAdapter<ActionItem, BaseViewHolder> {
    /**
     * Filled by ActionsAdapterMembersInjector when the adapter is built through
     * ActionsAdapterFactory.newInstance.
     */
    public PreferenceStore dataSource;

    /**
     * Null until setConfig is called; while null or lacking a color scheme, convert skips every
     * coloring step.
     */
    private AppConfig.ConfigToolbar config;

    public ActionsAdapter() {
        // Starts with a null item list; rows appear once the fragment calls setNewData.
        super(R.layout.layout_action, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionItem item) {
        if (helper == null)
            return;
        helper.setText(R.id.text_action_name, item != null ? item.getName() : null)
                  .setText(R.id.text_short_description, item != null ? item.getShortDescription() : null)
                  .setText(R.id.text_full_description, item != null ? item.getFullDescription() : null);

        // A row with no full description hides its tap target, so it cannot be expanded at all.
        if ((item != null ? item.getFullDescription() : null) == null) {
            ViewUtilsKt.gone(helper.getView(R.id.container_details));
        } else {
            ViewUtilsKt.show(helper.getView(R.id.container_details));
        }

        Glide.with(mContext)
             .load(ApiConfig.ImageBaseUrl.getUrl() + (item != null ? item.getImageUrl() : null))
             .into((ImageView) helper.getView(R.id.image_action));

        final ExpandableRelativeLayout expandLayout = helper.getView(R.id.expandableLayout);
        final ImageView arrow = helper.getView(R.id.image_arrow);

        // A recycled holder may come from an expanded row; cancelling the arrow animation before
        // setRotation(0) keeps an unfinished rotation from overriding the reset.
        expandLayout.collapse();
        arrow.animate().cancel();
        arrow.setRotation(0f);

        // A new toggle per bind captures this row's own layout and arrow, not those of the item
        // the holder showed before.
        ViewUtilsKt.setClickAction(helper.getView(R.id.container_details), new ExpandToggle(expandLayout, arrow));

        AppConfig.ColorScheme3 colorScheme = config != null ? config.getColorScheme() : null;
        // Every step below needs a scheme, so a missing one leaves the row with its layout colors.
        if (colorScheme == null)
            return;
        ((TextView) helper.getView(R.id.text_action_name)).setTextColor(Color.parseColor(colorScheme != null
                ? colorScheme.getActionTitle() : null));
        ((TextView) helper.getView(R.id.text_more)).setTextColor(Color.parseColor(colorScheme != null
                ? colorScheme.getAccentColor() : null));
        ((TextView) helper.getView(R.id.text_short_description)).setTextColor(Color.parseColor(colorScheme != null
                ? colorScheme.getTextColor() : null));
        ((TextView) helper.getView(R.id.text_full_description)).setTextColor(Color.parseColor(colorScheme != null
                ? colorScheme.getTextColor() : null));
        ImageView arrowView = helper.getView(R.id.image_arrow);
        // The arrow is tinted with the accent color, the same color as the "more" text.
        if (arrowView != null)
            arrowView.setColorFilter(Color.parseColor(colorScheme != null
                    ? colorScheme.getAccentColor() : null), PorterDuff.Mode.SRC_IN);
        CardView cardView = helper.getView(R.id.card_root);
        if (cardView != null)
            cardView.setCardBackgroundColor(Color.parseColor(colorScheme != null
                    ? colorScheme.getActionBackground() : null));
    }

    /**
     * Click callback given to setClickAction as a one-argument function, hence super(1); invoke
     * casts its argument to RelativeLayout and always returns Unit.
     */
    static final class ExpandToggle extends Lambda implements Function1 {
        final ExpandableRelativeLayout expandableLayout;
        final ImageView arrow;

        @Override
        public Object invoke(Object o) {
            toggle((RelativeLayout)o);
            return Unit.INSTANCE;
        }

        public final void toggle(RelativeLayout container) {
            // The layout's own isExpanded state picks the branch, so taps alternate: on a
            // collapsed row the layout expands and the arrow turns from 0 to -180 degrees over 350
            // ms, and the next tap collapses it and turns it back to 0.
            if (expandableLayout.isExpanded()) {
                expandableLayout.collapse();
                arrow.animate()
                     .rotation(0)
                     .setDuration(350)
                     .start();
            } else {
                expandableLayout.expand();
                arrow.animate()
                     .rotation(-180)
                     .setDuration(350)
                     .start();
            }
        }

        ExpandToggle(ExpandableRelativeLayout expandableLayout, ImageView arrow) {
            super(1);
            this.expandableLayout = expandableLayout;
            this.arrow = arrow;
        }
    }


    /**
     * Passing null clears earlier colors for rows bound afterwards.
     */
    public final void setConfig(AppConfig.ConfigToolbar config) {
        this.config = config;
    }
}
