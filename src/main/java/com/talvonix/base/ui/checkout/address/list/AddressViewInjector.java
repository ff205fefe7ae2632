/*
 * Static injection helpers that assign the presenter and the adapter directly into
 * AddressListFragment's fields.
 */
package com.talvonix.base.ui.checkout.address.list;

public final class AddressViewInjector {
    public static void injectPresenter(AddressListFragment target, AddressListPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectAdapter(AddressListFragment target, AddressItemAdapter adapter) {
        target.adapter = adapter;
    }
}
