/*
 * Writes the activity's presenter and payment type adapter fields from outside, which initViews
 * needs set before it runs.
 */
package com.talvonix.base.ui.checkout.payment;

import com.talvonix.base.ui.checkout.payment.adapter.PaymentTypeAdapter;

public final class CheckoutPaymentInjector {
  public static void injectPresenter(CheckoutPaymentActivity obj, PaymentPresenter presenter) {
    obj.presenter = presenter;
  }

  public static void injectPaymentTypesAdapter(CheckoutPaymentActivity obj, PaymentTypeAdapter adapter) {
    obj.paymentTypesAdapter = adapter;
  }
}
