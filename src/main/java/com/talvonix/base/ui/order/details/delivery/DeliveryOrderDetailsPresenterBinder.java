package com.talvonix.base.ui.order.details.delivery;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the field bindings for DeliveryOrderDetailsActivity; only its presenter field is bound.
 */
public class DeliveryOrderDetailsPresenterBinder extends i<com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity> {
    @Override
    public List<com.a.a.a.a_2<com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity>> a() {
      List<com.a.a.a.a_2<com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity>> bindings = new ArrayList<>();
      bindings.add(new DeliveryPresenterFieldBinding());
      return bindings;
    }

  public class DeliveryPresenterFieldBinding extends com.a.a.a.a_2<com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity> {
    public DeliveryPresenterFieldBinding() {
      // Binds the "presenter" field with the LOCAL tag, a null third argument and
      // DeliveryOrderDetailsPresenter as the type.
      super("presenter", com.a.a.a.b_2.LOCAL, null, com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsPresenter.class);
    }

    @Override
    public void a(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity target, com.a.a.f presenter) {
      // Throws ClassCastException for any object that is not a DeliveryOrderDetailsPresenter.
      target.presenter = (com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsPresenter) presenter;
    }

      @Override
      public com.a.a.f<?> b(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity target) {
        // Reads the current presenter through the activity's getPresenter.
        return target.getPresenter();
      }
  }
}
