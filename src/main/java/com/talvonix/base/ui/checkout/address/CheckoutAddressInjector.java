/*
 * Static setters that place a presenter and an address-type adapter directly into a
 * CheckoutAddressActivity's presenter and adapter fields.
 */
package com.talvonix.base.ui.checkout.address;

public final class CheckoutAddressInjector {
  public static void setPresenter(CheckoutAddressActivity instance, CheckoutAddressPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setAddressTypeAdapter(CheckoutAddressActivity instance,
      AddressTypeAdapter addressTypeAdapter) {
    instance.adapter = addressTypeAdapter;
  }
}
