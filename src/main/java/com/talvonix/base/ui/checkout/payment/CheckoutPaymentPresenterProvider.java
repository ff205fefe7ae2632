/*
 * Tells the Moxy binder how to reach the activity's presenter field: getPresenterFields returns
 * one binding for it. The binding declares a LOCAL PaymentPresenter under the tag "presenter",
 * writes a given presenter into the field in bind, and in providePresenter hands back whatever the
 * field holds.
 */
package com.talvonix.base.ui.checkout.payment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPaymentPresenterProvider extends PresenterBinder<CheckoutPaymentActivity> {
  @Override
  public List<PresenterField<CheckoutPaymentActivity>> getPresenterFields() {
    List<PresenterField<CheckoutPaymentActivity>> bindings = new ArrayList<>();
    bindings.add(new CheckoutPaymentPresenterProvider.PresenterBinding());
    return bindings;
  }

  public class PresenterBinding extends PresenterField<CheckoutPaymentActivity> {
    @Override
    public void bind(CheckoutPaymentActivity target, MvpPresenter presenter) {
      setPresenter((CheckoutPaymentActivity)target, presenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(CheckoutPaymentActivity target) {
      // Returns the presenter already set on the activity rather than building a new one.
      return getPresenter((CheckoutPaymentActivity)target);
    }

    public PresenterBinding() {
      super("presenter", PresenterType.LOCAL, null, PaymentPresenter.class);
    }

    public void setPresenter(CheckoutPaymentActivity target, MvpPresenter presenter) {
      target.presenter = (PaymentPresenter)presenter;
    }

    public MvpPresenter<?> getPresenter(CheckoutPaymentActivity target) {
      return target.requirePresenter();
    }
  }
}
