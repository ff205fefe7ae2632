/*
 * Moxy binder for DeliveryOrderDetailsActivity. getPresenterFields returns a new list with one
 * binding on each call; that binding asks the activity's getPresenter for the instance and writes
 * it into the activity's presenter field.
 */
package com.talvonix.base.ui.order.details.delivery;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderDetailsPresenterBinder extends PresenterBinder<com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity>> getPresenterFields() {
      List<com.arellomobile.mvp.presenter.PresenterField<com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity>> bindings = new ArrayList<>();
      bindings.add(new DeliveryPresenterFieldBinding());
      return bindings;
    }

  public class DeliveryPresenterFieldBinding extends com.arellomobile.mvp.presenter.PresenterField<com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity> {
    public DeliveryPresenterFieldBinding() {
      // Registered as a LOCAL binding whose class argument is DeliveryOrderDetailsPresenter, the
      // type that bind casts to.
      super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsPresenter.class);
    }

    @Override
    public void bind(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity target, com.arellomobile.mvp.MvpPresenter presenter) {
      // Because of the cast, a presenter of another class fails here with ClassCastException.
      target.presenter = (com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsPresenter) presenter;
    }

      @Override
      public com.arellomobile.mvp.MvpPresenter<?> providePresenter(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity target) {
        // Whatever getPresenter returns is what Moxy gets; this binding builds nothing itself.
        return target.getPresenter();
      }
  }
}
