/*
 * Binds each UserProfile.PickupAddress to a checkout_address_recycle_item row through
 * BaseQuickAdapter. The text_address view shows the address, its colour comes from the stored
 * ConfigToolbar style, and the delete icon is hidden.
 */
package com.talvonix.base.ui.checkout.address.pickup;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.UserProfile;

public final class AddressItemAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<UserProfile.PickupAddress, com.chad.library.adapter.base.BaseViewHolder> {
    private AppConfig.ConfigToolbar textStyle;
    private AppConfig.ConfigTheme iconStyle;


    public AddressItemAdapter() {
        // Passes null as the initial data, so the list is empty until data is supplied to the
        // adapter.
        super(R.layout.checkout_address_recycle_item, null);

    }


    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, UserProfile.PickupAddress item) {
        if (helper != null) {
            helper.setText(R.id.text_address, item!=null ? item.getAddress():null);
        }
        if (helper != null) {
            TextView text_type = (TextView) helper.getView(R.id.text_address);
            if (text_type!=null){
                // The colour string comes from textStyle.getAddress().getFontColorHead() and is
                // parsed by Color.parseColor. textStyle is read on each bind, so a style set later
                // changes only rows bound afterwards.
                text_type.setTextColor(Color.parseColor(textStyle!=null && textStyle.getAddress()!=null ? textStyle.getAddress().getFontColorHead():null));
            }
        }
        if (helper != null) {
            ImageView icon_delete = (ImageView) helper.getView(R.id.image_delete);
            if (icon_delete!=null){
                // The delete icon is hidden on every row, so rows shown here offer no delete
                // action.
                app.ui.ViewUtilsKt.gone(icon_delete);
            }
        }
    }

    public void setTextStyle(AppConfig.ConfigToolbar textStyle) {
        this.textStyle = textStyle;
    }

    public void setIconStyle(AppConfig.ConfigTheme iconStyle) {
        this.iconStyle = iconStyle;
    }


}
