package com.talvonix.base.ui.order.details.delivery;

import com.a.a.h;
import com.a.a.l;

/**
 * Returns a new DeliveryOrderDetailsViewState on every call to a().
 */
public class DeliveryOrderDetailsViewStateProvider extends l {
  @Override
  public com.a.a.b.a_2<? extends h> a() {
    return new DeliveryOrderDetailsViewState();
  }
}
