/*
 * Binds saved delivery addresses to list rows. Each row shows "street, building", a delete icon,
 * and optional denied and free-delivery notes taken from the address's delivery conditions. Text
 * and icon colours are read at bind time from the two theme objects set through setTheme and
 * setDeliveryTheme. Taps on the delete icon are registered as child clicks so the host can handle
 * removal.
 */
package com.talvonix.base.ui.checkout.address.list;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.UserProfile;

import kotlin.jvm.internal.Intrinsics;

public final class AddressItemAdapter extends BaseQuickAdapter<UserProfile.Address, BaseViewHolder> {
    /**
     * Supplies the colours for the free-delivery text, the denied text and the delete icon.
     */
    private AppConfig.ConfigTheme deliveryTheme;
    /**
     * Supplies the colour of the address text.
     */
    private AppConfig.ConfigToolbar theme;

    public AddressItemAdapter() {
        // Every item uses this row layout, and no initial data is passed.
        super(R.layout.checkout_address_recycle_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserProfile.Address address) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(address, "item");
        // Null parts are concatenated as the text "null", so a missing building shows as "Main St,
        // null".
        helper.setText(R.id.text_address, (CharSequence) (address.getStreet() + ", " + address.getBuilding()));
        TextView textView = (TextView) helper.getView(R.id.text_address);
        AppConfig.ConfigToolbar configToolbar = this.theme;
        AppConfig.ColorScheme toolbarColors;
        // Each colour is parsed at bind time. When the theme or its section is missing, parseColor
        // receives null.
        textView.setTextColor(Color.parseColor((configToolbar == null || (toolbarColors = configToolbar.getAddress()) == null) ? null : toolbarColors.getFontColorHead()));
        TextView textView2 = (TextView) helper.getView(R.id.text_address_free_delivery);
        AppConfig.ConfigTheme configTheme = this.deliveryTheme;
        AppConfig.ConfigTheme.AddressBlankColors themeColors;
        textView2.setTextColor(Color.parseColor((configTheme == null || (themeColors = configTheme.getAddressBlank()) == null) ? null : themeColors.getFontColorAdd()));
        TextView textView3 = (TextView) helper.getView(R.id.text_denied);
        AppConfig.ConfigTheme configTheme2 = this.deliveryTheme;
        AppConfig.ConfigTheme.AddressBlankColors themeColors2;
        textView3.setTextColor(Color.parseColor((configTheme2 == null || (themeColors2 = configTheme2.getAddressBlank()) == null) ? null : themeColors2.getFontColorError()));
        ImageView imageView = (ImageView) helper.getView(R.id.image_delete);
        AppConfig.ConfigTheme configTheme3 = this.deliveryTheme;
        AppConfig.ConfigTheme.AddressBlankColors themeColors3;
        imageView.setColorFilter(Color.parseColor((configTheme3 == null || (themeColors3 = configTheme3.getAddressBlank()) == null) ? null : themeColors3.getColorIconDel()), PorterDuff.Mode.SRC_IN);
        ImageView imageView2 = (ImageView) helper.getView(R.id.image_delete);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "helper?.getView<ImageView>(R.id.image_delete)");
        // Rows are recycled, so the delete icon is shown again and each optional view below gets
        // an explicit visibility on every bind.
        app.ui.ViewUtilsKt.show((View) imageView2);
        // When an address has no delivery conditions, the denied and free-delivery views are
        // hidden.
        if (address.getDeliveryConditions() != null) {
            UserProfile.DeliveryConditions deliveryConditions = address.getDeliveryConditions();
            // A denial message is shown when present. Otherwise the view is hidden, so a recycled
            // row doesn't keep an older message.
            if ((deliveryConditions != null ? deliveryConditions.getDenied() : null) != null) {
                View view3 = helper.getView(R.id.text_denied);
                Intrinsics.checkExpressionValueIsNotNull((Object) view3, "helper.getView<ImageView>(R.id.text_denied)");
                app.ui.ViewUtilsKt.show(view3);
                int i = R.id.text_denied;
                UserProfile.DeliveryConditions deliveryConditions2 = address.getDeliveryConditions();
                helper.setText(i, (CharSequence) (deliveryConditions2 != null ? deliveryConditions2.getDenied() : null));
            } else {
                View view4 = helper.getView(R.id.text_denied);
                Intrinsics.checkExpressionValueIsNotNull((Object) view4, "helper.getView<ImageView>(R.id.text_denied)");
                app.ui.ViewUtilsKt.gone(view4);
            }
            UserProfile.DeliveryConditions deliveryConditions3 = address.getDeliveryConditions();
            // A non-zero delivery price shows the free-delivery hint, formatted with the threshold
            // and then the price; for example, free-from 1000 and price 150 give the arguments
            // "1000" and "150". A price of 0 hides the hint.
            if (deliveryConditions3 == null || deliveryConditions3.getDeliverySum() != 0) {
                helper.setText(R.id.text_address_free_delivery, (CharSequence) this.mContext.getString(R.string.address_free_delivery, new Object[]{String.valueOf(address.getDeliveryConditions() != null ? Integer.valueOf(address.getDeliveryConditions().getFreeFromSum()) : null), String.valueOf(address.getDeliveryConditions() != null ? Integer.valueOf(address.getDeliveryConditions().getDeliverySum()) : null)}));
                View view5 = helper.getView(R.id.text_address_free_delivery);
                Intrinsics.checkExpressionValueIsNotNull((Object) view5, "helper.getView<ImageView\u2026xt_address_free_delivery)");
                app.ui.ViewUtilsKt.show(view5);
            } else {
                View view6 = helper.getView(R.id.text_address_free_delivery);
                Intrinsics.checkExpressionValueIsNotNull((Object) view6, "helper.getView<ImageView\u2026xt_address_free_delivery)");
                app.ui.ViewUtilsKt.gone(view6);
            }
        } else {
            app.ui.ViewUtilsKt.gone(helper.getView(R.id.text_denied));
            app.ui.ViewUtilsKt.gone(helper.getView(R.id.text_address_free_delivery));
        }
        // Taps on the delete icon arrive through the adapter's child click listener, not through
        // the item click.
        helper.addOnClickListener(R.id.image_delete);
    }

    /**
     * Applies to rows bound after the call; rows already on screen keep their colours until they
     * are bound again.
     */
    public final void setTheme(AppConfig.ConfigToolbar config) {
        this.theme = config;
    }

    public final void setDeliveryTheme(AppConfig.ConfigTheme config) {
        this.deliveryTheme = config;
    }
}
