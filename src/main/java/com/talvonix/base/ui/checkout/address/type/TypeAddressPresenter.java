/*
 * Decides, from the intent that started the screen, whether the view shows pickup points or the
 * user's own addresses.
 */
package com.talvonix.base.ui.checkout.address.type;

import android.content.Intent;

import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.presenter.BasePresenter;

public final class TypeAddressPresenter extends BasePresenter<TypeAddressView> {
    public final void handleIntent(Intent intent) {
        Boolean isPickup = null;
        AppConfig.AddressTypeHolder.AddressType selectedAddressType;
        if(intent != null) {
            selectedAddressType = (AppConfig.AddressTypeHolder.AddressType)intent.getParcelableExtra("selected_address_type");
        } else {
            selectedAddressType = null;
        }

        if(selectedAddressType != null) {
            isPickup = selectedAddressType.getIsPickup();
        }

        // isPickup is still null when the intent is null, when it lacks the
        // "selected_address_type" extra, or when the type's getIsPickup returns null; throwNpe
        // then raises a NullPointerException.
        if(isPickup == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }

        // True leads to showPickupAddress and false to showUserAddress, each called with the same
        // type.
        if(isPickup) {
            this.getViewState().showPickupAddress(selectedAddressType);
        } else {
            this.getViewState().showUserAddress(selectedAddressType);
        }

    }
}
