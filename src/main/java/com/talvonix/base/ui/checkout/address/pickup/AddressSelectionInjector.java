/*
 * Static setters that assign an AddressItemAdapter and an AddressSelectionPresenter directly to
 * the matching fields of a PickupAddressFragment.
 */
package com.talvonix.base.ui.checkout.address.pickup;

public final class AddressSelectionInjector {

    public static void setAdapter(PickupAddressFragment instance, AddressItemAdapter adapter){
        instance.adapter = adapter;
    }

    public static void setPresenter(PickupAddressFragment instance, AddressSelectionPresenter presenter){
        instance.presenter = presenter;
    }
}
