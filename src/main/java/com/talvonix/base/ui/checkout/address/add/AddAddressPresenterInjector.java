/*
 * Static setter that assigns the given AddAddressPresenter directly to the presenter field of a
 * CheckoutAddAddressActivity.
 */
package com.talvonix.base.ui.checkout.address.add;

public final class AddAddressPresenterInjector {

    public static void setPresenter(CheckoutAddAddressActivity instance, AddAddressPresenter presenter){
        instance.presenter = presenter;
    }
}
