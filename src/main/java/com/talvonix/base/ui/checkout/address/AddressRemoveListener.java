/*
 * Callback a presenter uses to report the list position of a removed address.
 */
package com.talvonix.base.ui.checkout.address;

public interface AddressRemoveListener extends com.arellomobile.mvp.MvpView {

    void onAddressRemoved(int itemPosition);
}
