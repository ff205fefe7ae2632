/*
 * Callbacks the presenter uses to pick the screen's content; both receive the chosen address type
 * so it can be forwarded to the fragment.
 */
package com.talvonix.base.ui.checkout.address.type;

import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.common.BaseView;

public interface TypeAddressView extends BaseView {

    void showPickupAddress(AppConfig.AddressTypeHolder.AddressType selectedAddressType);

    void showUserAddress(AppConfig.AddressTypeHolder.AddressType selectedAddressType);
}
