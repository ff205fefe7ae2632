/*
 * Static setters that place a presenter and a list adapter straight into an
 * AddressSelectionFragment's presenter and adapter fields.
 */
package com.talvonix.base.ui.checkout.address;

public final class AddressInjector {
  public static void setPresenter(AddressSelectionFragment instance,
      CheckoutAddressPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setRecycleAdapter(AddressSelectionFragment instance,
      AddressRecycleAdapter recycleAdapter) {
    instance.adapter = recycleAdapter;
  }
}
