/*
 * Writes a presenter and an RxBus into the matching public fields of a CheckoutActivity, with one
 * static method per field.
 */
package com.talvonix.base.ui.checkout;

import com.talvonix.base.util.RxBus;

public final class CheckoutActivityInjector {
  
  public static void injectPresenter(CheckoutActivity target, CheckoutPresenter presenter) {
    target.presenter = presenter;
  }
  public static void injectEventBus(CheckoutActivity target, RxBus eventBus) {
    target.eventBus = eventBus;
  }
}
