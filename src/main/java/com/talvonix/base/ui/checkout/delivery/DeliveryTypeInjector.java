/*
 * Writes injected values straight into a DeliveryTypeActivity. setAddressPresenter stores an
 * AddressTypeAdapter in the adapter field, and setPresenter stores the DeliveryTypePresenter in
 * presenter.
 */
package com.talvonix.base.ui.checkout.delivery;

import com.talvonix.base.ui.checkout.address.AddressTypeAdapter;

public final class DeliveryTypeInjector {
    public static void setAddressPresenter(DeliveryTypeActivity target, AddressTypeAdapter addressPresenter) {
        target.adapter = addressPresenter;
    }

    public static void setPresenter(DeliveryTypeActivity target, DeliveryTypePresenter presenter) {
        target.presenter = presenter;
    }
}
