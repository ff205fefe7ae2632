/*
 * Fills rows of the checkout address list, where each item is either a UserProfile.Address for
 * delivery or a UserProfile.PickupAddress. convert picks a branch by the item's runtime type and
 * writes the address text. It colours the views from the two config objects that setTypeInfo and
 * setSettings store, and shows or hides the delete icon and the delivery notes. Only delivery rows
 * get a visible delete icon wired as a child click; pickup rows hide it, and items of any other
 * type are left as they are. Colours come only from the stored config, so the setters have to run
 * before rows are bound for the colours to apply.
 */
package com.talvonix.base.ui.checkout.address;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.UserProfile;

public final class AddressRecycleAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Object, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Source of the head font colour for the address text in both row kinds; when it or its
     * address scheme is null, the text keeps whatever colour it already has.
     */
    private AppConfig.ConfigToolbar typeInfo;
    /**
     * Source of the free-delivery, error and delete-icon colours for delivery rows; a null value
     * leaves those views uncoloured by this adapter.
     */
    private AppConfig.ConfigTheme settings;

    public AddressRecycleAdapter() {
        // Every row uses one layout; the null list means the adapter holds no items until data is
        // given to it.
        super(R.layout.checkout_address_recycle_item, null);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        // These Kotlin checks throw at once if the library passes a null holder or item.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(helper, "helper");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");

        // Reused for each colour lookup; every branch below assigns it before it is read, so a
        // colour meant for one view never carries over to the next.
        String colorScheme;

        if (item instanceof UserProfile.Address) {
            // Optional address parts appended after the main line
            String address = "";
            // (the house is the model's building, shown below)
            if (((UserProfile.Address) item).getEntrance() != null) {
                address = address + ", " + ((UserProfile.Address) item).getEntrance();
            }
            if (((UserProfile.Address) item).getApartment() != null) {
                address = address + ", " + ((UserProfile.Address) item).getApartment();
            }
            // Example: city "A", street "B", house "5", flat "2" gives "A,  B, 5 , 2", with
            // two spaces after the city. Without the house it gives "A, B , 2". With no optional
            // parts the text ends in a space.
            if (((UserProfile.Address) item).getHouse() == null) {
                if (((UserProfile.Address) item).getCity() != null) {
                    helper.setText(R.id.text_address, ((UserProfile.Address) item).getCity() + ", " + ((UserProfile.Address) item).getStreet() + " " + address);
                } else {
                    helper.setText(R.id.text_address, ((UserProfile.Address) item).getStreet() + " " + address);
                }
            } else {
                // Here the house is known; with no city, street B, house 5 and no extras give "B,
                // 5 ".
                if (((UserProfile.Address) item).getCity() != null) {
                    helper.setText(R.id.text_address, ((UserProfile.Address) item).getCity() + ",  " + ((UserProfile.Address) item).getStreet() + ", " + ((UserProfile.Address) item).getHouse() + " " + address);
                } else {
                    helper.setText(R.id.text_address, ((UserProfile.Address) item).getStreet() + ", " + ((UserProfile.Address) item).getHouse() + " " + address);
                }
            }
            TextView textAddress = (TextView) helper.getView(R.id.text_address);
            AppConfig.ConfigToolbar configToolbar = typeInfo;
            if (configToolbar != null) {
                AppConfig.ColorScheme colorScheme1 = configToolbar.getAddress();
                if (colorScheme1 != null) {
                    colorScheme = colorScheme1.getFontColorHead();
                } else {
                  colorScheme = null;
                }
            } else {
                colorScheme = null;
            }
            if (colorScheme != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
                // the config value must be a colour string such as #RRGGBB.
                textAddress.setTextColor(Color.parseColor(colorScheme));
            }

            // The free-delivery text uses the blank's add colour, the denied text its error colour
            // and the delete icon its delete colour, each looked up afresh from settings.
            TextView textAddressFreeDelivery = (TextView) helper.getView(R.id.text_address_free_delivery);
            AppConfig.ConfigTheme homeBarTheme = settings;
            if (homeBarTheme != null) {
                AppConfig.ConfigTheme.AddressBlankColors themeColors = homeBarTheme.getAddressBlank();
                if (themeColors != null) {
                    colorScheme = themeColors.getFontColorAdd();
                } else {
                    colorScheme = null;
                }
            } else {
                colorScheme = null;
            }
            if (colorScheme != null) {
                textAddressFreeDelivery.setTextColor(Color.parseColor(colorScheme));
            }

            TextView textDenied = (TextView) helper.getView(R.id.text_denied);
            AppConfig.ConfigTheme homeBarTheme1 = settings;
            if (homeBarTheme1 != null) {
                AppConfig.ConfigTheme.AddressBlankColors themeColors = homeBarTheme1.getAddressBlank();
                if (themeColors != null) {
                    colorScheme = themeColors.getFontColorError();
                } else {
                    colorScheme = null;
                }
            } else {
                colorScheme = null;
            }
            if (colorScheme != null) {
                textDenied.setTextColor(Color.parseColor(colorScheme));
            }

            ImageView imageDelete = (ImageView) helper.getView(R.id.image_delete);
            AppConfig.ConfigTheme homeBarTheme2 = settings;
            if (homeBarTheme2 != null) {
                AppConfig.ConfigTheme.AddressBlankColors themeColors = homeBarTheme2.getAddressBlank();
                if (themeColors != null) {
                    colorScheme = themeColors.getColorIconDel();
                } else {
                    colorScheme = null;
                }
            } else {
                colorScheme = null;
            }
            if (colorScheme != null) {
                // SRC_IN tints the icon's shape with the configured colour and keeps its
                // transparency.
                imageDelete.setColorFilter(Color.parseColor(colorScheme), PorterDuff.Mode.SRC_IN);
            }

            ImageView deleteImageViewButton = (ImageView) helper.getView(R.id.image_delete);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(deleteImageViewButton, "helper?.getView<ImageView>(R.id.image_delete)");
            // Shown explicitly because pickup rows hide this same icon and rows are reused, so a
            // delivery row bound after a pickup row would otherwise keep it hidden.
            app.ui.ViewUtilsKt.show((View) deleteImageViewButton);

            // Registers the icon for child clicks, so taps are reported through the adapter's
            // item-child-click listener with the row position rather than as whole-row clicks.
            helper.addOnClickListener(R.id.image_delete);

            // Without delivery info, the denied and free-delivery views are hidden in this
            // branch.
            if (((UserProfile.Address) item).getDeliveryInfo() != null) {
                // A denied reason is shown as its own text; without one the view is gone, so it
                // takes no space.
                if (((UserProfile.Address) item).getDeliveryInfo() != null && ((UserProfile.Address) item).getDeliveryInfo().getDeniedReason() != null) {
                    View textDeniedTextView = helper.getView(R.id.text_denied);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textDeniedTextView, "helper.getView<ImageView>(R.id.text_denied)");
                    app.ui.ViewUtilsKt.show(textDeniedTextView);
                    helper.setText(R.id.text_denied, ((UserProfile.Address) item).getDeliveryInfo().getDeniedReason());
                } else {
                    View textDeniedTextView = helper.getView(R.id.text_denied);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textDeniedTextView, "helper.getView<ImageView>(R.id.text_denied)");
                    app.ui.ViewUtilsKt.gone(textDeniedTextView);
                }

                // A price of 0 hides the free-delivery note. Otherwise the string is filled with
                // the free-delivery threshold and the price, e.g. threshold 1000 and price 150
                // become the arguments "1000" and "150". The view is then shown again in case a
                // reused row had hidden it.
                if (((UserProfile.Address) item).getDeliveryInfo() != null && ((UserProfile.Address) item).getDeliveryInfo().getDeliveryPrice() == 0) {
                    View textAddressFreeDeliveryView = helper.getView(R.id.text_address_free_delivery);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textAddressFreeDeliveryView, "helper.getView<ImageView\u2026xt_address_free_delivery)");
                    app.ui.ViewUtilsKt.gone(textAddressFreeDeliveryView);
                } else {
                    helper.setText(R.id.text_address_free_delivery, mContext.getString(R.string.address_free_delivery, String.valueOf(((UserProfile.Address) item).getDeliveryInfo() != null ? Integer.valueOf(((UserProfile.Address) item).getDeliveryInfo().getFreeDeliveryFrom()) : null),
                            String.valueOf(((UserProfile.Address) item).getDeliveryInfo() != null ? Integer.valueOf(((UserProfile.Address) item).getDeliveryInfo().getDeliveryPrice()) : null)));
                    View freeDeliveryView = helper.getView(R.id.text_address_free_delivery);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(freeDeliveryView, "helper.getView<ImageView\u2026xt_address_free_delivery)");
                    app.ui.ViewUtilsKt.show(freeDeliveryView);
                }
            } else {
                app.ui.ViewUtilsKt.gone(helper.getView(R.id.text_denied));
                app.ui.ViewUtilsKt.gone(helper.getView(R.id.text_address_free_delivery));
            }
        } else if (item instanceof UserProfile.PickupAddress) {
            // Pickup rows show only the address string; the delete icon and both delivery notes
            // are hidden, so these rows offer no delete tap.
            helper.setText(R.id.text_address, ((UserProfile.PickupAddress) item).getAddress());

            TextView textAddress = (TextView) helper.getView(R.id.text_address);
            AppConfig.ConfigToolbar configToolbar1 = typeInfo;
            if (configToolbar1 != null) {
                AppConfig.ColorScheme colorScheme1 = configToolbar1.getAddress();
                if (colorScheme1 != null) {
                    colorScheme = colorScheme1.getFontColorHead();
                } else {
                    colorScheme = null;
                }
            } else {
                colorScheme = null;
            }
            if (colorScheme != null) {
                textAddress.setTextColor(Color.parseColor(colorScheme));
            }

            ImageView imageDelete = (ImageView) helper.getView(R.id.image_delete);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageDelete, "helper?.getView<ImageView>(R.id.image_delete)");
            app.ui.ViewUtilsKt.gone((View) imageDelete);
            app.ui.ViewUtilsKt.gone(helper.getView(R.id.text_denied));
            app.ui.ViewUtilsKt.gone(helper.getView(R.id.text_address_free_delivery));
        }
    }

    /**
     * Stores the value only; rows already on screen keep their colours until they are bound again.
     */
    public final void setTypeInfo(AppConfig.ConfigToolbar typeInfo) {
        this.typeInfo = typeInfo;
    }

    /**
     * Like setTypeInfo, storing alone does not recolour rows already bound.
     */
    public final void setSettings(AppConfig.ConfigTheme firebaseRemoteConfig) {
        this.settings = firebaseRemoteConfig;
    }
}
