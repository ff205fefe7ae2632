/*
 * Puts the given presenter directly into the delivery details activity's presenter field.
 */
package com.talvonix.base.ui.order.details.delivery;

public final class DeliveryOrderDetailsActivityInjector {
  public static void setPresenter(DeliveryOrderDetailsActivity instance,
      DeliveryOrderDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
