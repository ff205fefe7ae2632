/*
 * Writes the given presenter straight into the activity's presenter field, replacing any earlier
 * value.
 */
package com.talvonix.base.ui.checkout.payment.money;

public final class CheckoutPaymentMoneyInjector {
  public static void setPresenter(CheckoutPaymentMoneyActivity instance, CheckoutPaymentMoneyPresenter presenter) {
    instance.presenter = presenter;
  }
}
