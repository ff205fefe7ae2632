package com.talvonix.base.ui.checkout.address.list;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.c.a.a.a.BaseQuickAdapter;
import com.c.a.a.a.BaseViewHolder;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.UserProfile;

import b.d.b.Intrinsics;

/**
 * Binds saved addresses into rows. Text and icon colors come from the theme set through the two
 * setters.
 */
public final class AddressItemAdapter extends BaseQuickAdapter<UserProfile.Address, BaseViewHolder> {
    private AppConfig.ConfigTheme deliveryTheme;
    private AppConfig.ConfigToolbar theme;

    public AddressItemAdapter() {
        super(R.layout.checkout_address_recycle_item, null);
    }

    @Override
    protected void a(BaseViewHolder helper, UserProfile.Address address) {
        Intrinsics.b(helper, "helper");
        Intrinsics.b(address, "item");
        // Shows "street, building", for example "Main St, 5". A null part prints as "null".
        helper.a(R.id.text_address, (CharSequence) (address.getStreet() + ", " + address.getBuilding()));
        TextView textView = (TextView) helper.d(R.id.text_address);
        AppConfig.ConfigToolbar configToolbar = this.theme;
        AppConfig.ToolbarColors toolbarColors;
        // Both themes and their colors must be set before binding. parseColor throws on null and
        // on unparsable strings.
        textView.setTextColor(Color.parseColor((configToolbar == null || (toolbarColors = configToolbar.getColors()) == null) ? null : toolbarColors.getTextColor()));
        TextView textView2 = (TextView) helper.d(R.id.text_address_free_delivery);
        AppConfig.ConfigTheme configTheme = this.deliveryTheme;
        AppConfig.ConfigTheme.Colors themeColors;
        textView2.setTextColor(Color.parseColor((configTheme == null || (themeColors = configTheme.getColors()) == null) ? null : themeColors.getFreeDeliveryColor()));
        TextView textView3 = (TextView) helper.d(R.id.text_denied);
        AppConfig.ConfigTheme configTheme2 = this.deliveryTheme;
        AppConfig.ConfigTheme.Colors themeColors2;
        textView3.setTextColor(Color.parseColor((configTheme2 == null || (themeColors2 = configTheme2.getColors()) == null) ? null : themeColors2.getDeniedColor()));
        ImageView imageView = (ImageView) helper.d(R.id.image_delete);
        AppConfig.ConfigTheme configTheme3 = this.deliveryTheme;
        AppConfig.ConfigTheme.Colors themeColors3;
        imageView.setColorFilter(Color.parseColor((configTheme3 == null || (themeColors3 = configTheme3.getColors()) == null) ? null : themeColors3.getDeleteIconColor()), PorterDuff.Mode.SRC_IN);
        ImageView imageView2 = (ImageView) helper.d(R.id.image_delete);
        Intrinsics.a(imageView2, "helper?.getView<ImageView>(R.id.image_delete)");
        d.a.a.h.a((View) imageView2);
        // When an address has no delivery conditions, the denied and free-delivery views are left
        // untouched.
        if (address.getDeliveryConditions() != null) {
            UserProfile.DeliveryConditions deliveryConditions = address.getDeliveryConditions();
            // The denied text is shown only when present, and hidden otherwise.
            if ((deliveryConditions != null ? deliveryConditions.getDenied() : null) != null) {
                View view3 = helper.d(R.id.text_denied);
                Intrinsics.a((Object) view3, "helper.getView<ImageView>(R.id.text_denied)");
                d.a.a.h.a(view3);
                int i = R.id.text_denied;
                UserProfile.DeliveryConditions deliveryConditions2 = address.getDeliveryConditions();
                helper.a(i, (CharSequence) (deliveryConditions2 != null ? deliveryConditions2.getDenied() : null));
            } else {
                View view4 = helper.d(R.id.text_denied);
                Intrinsics.a((Object) view4, "helper.getView<ImageView>(R.id.text_denied)");
                d.a.a.h.c(view4);
            }
            UserProfile.DeliveryConditions deliveryConditions3 = address.getDeliveryConditions();
            // The free-delivery line is hidden only when the delivery sum is exactly 0. Free from
            // 1000 with delivery 150 fills the format with "1000" and "150".
            if (deliveryConditions3 == null || deliveryConditions3.getDeliverySum() != 0) {
                helper.a(R.id.text_address_free_delivery, (CharSequence) this.b_5.getString(R.string.address_free_delivery, new Object[]{String.valueOf(address.getDeliveryConditions() != null ? Integer.valueOf(address.getDeliveryConditions().getFreeFromSum()) : null), String.valueOf(address.getDeliveryConditions() != null ? Integer.valueOf(address.getDeliveryConditions().getDeliverySum()) : null)}));
                View view5 = helper.d(R.id.text_address_free_delivery);
                Intrinsics.a((Object) view5, "helper.getView<ImageView\u2026xt_address_free_delivery)");
                d.a.a.h.a(view5);
            } else {
                View view6 = helper.d(R.id.text_address_free_delivery);
                Intrinsics.a((Object) view6, "helper.getView<ImageView\u2026xt_address_free_delivery)");
                d.a.a.h.c(view6);
            }
        }
        helper.c(R.id.image_delete);
    }

    /**
     * Only stores the theme. Rows already bound keep their colors until they are bound again.
     */
    public final void setTheme(AppConfig.ConfigToolbar config) {
        this.theme = config;
    }

    public final void setDeliveryTheme(AppConfig.ConfigTheme config) {
        this.deliveryTheme = config;
    }
}
