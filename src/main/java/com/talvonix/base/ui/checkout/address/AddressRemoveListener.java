package com.talvonix.base.ui.checkout.address;

public interface AddressRemoveListener extends com.a.a.h {

    /**
     * Receives the position of the removed row, as passed by deleteAddress.
     */
    void onAddressRemoved(int itemPosition);
}
