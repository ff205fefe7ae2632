package com.talvonix.base.ui.checkout.payment;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter binding for CheckoutPaymentActivity.
 */
public class CheckoutPaymentPresenterProvider extends i<CheckoutPaymentActivity> {
  @Override
  public List<com.a.a.a.a_2<CheckoutPaymentActivity>> a() {
    List<com.a.a.a.a_2<CheckoutPaymentActivity>> bindings = new ArrayList<>();
    bindings.add(new CheckoutPaymentPresenterProvider.PresenterBinding());
    return bindings;
  }

  public class PresenterBinding extends com.a.a.a.a_2 {
    @Override
    public void a(Object target, com.a.a.f presenter) {
      setPresenter((CheckoutPaymentActivity)target, presenter);
    }

    @Override
    public com.a.a.f b(Object target) {
      return getPresenter((CheckoutPaymentActivity)target);
    }

    public PresenterBinding() {
      // The binding is named "presenter" and typed PaymentPresenter. setPresenter casts to that
      // type, so any other presenter fails there.
      super("presenter", com.a.a.a.b_2.LOCAL, null, PaymentPresenter.class);
    }

    public void setPresenter(CheckoutPaymentActivity target, com.a.a.f presenter) {
      target.presenter = (PaymentPresenter)presenter;
    }

    public com.a.a.f<?> getPresenter(CheckoutPaymentActivity target) {
      return target.requirePresenter();
    }
  }
}
