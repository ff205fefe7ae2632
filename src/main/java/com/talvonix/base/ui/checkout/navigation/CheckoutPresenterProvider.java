/*
 * Tells Moxy how to fill CheckoutFragment's presenter field: one local presenter tagged
 * "presenter" of type CheckoutPresenter, obtained from the fragment and written back into it.
 */
package com.talvonix.base.ui.checkout.navigation;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPresenterProvider
        extends PresenterBinder<CheckoutFragment> {
  public List<com.arellomobile.mvp.presenter.PresenterField<CheckoutFragment>> getPresenterFields() {
    List presenterFields = new ArrayList();
    // This name resolves to the nested field class below, which shadows the imported Moxy binder
    // of the same name.
    presenterFields.add(new PresenterBinder());
    return presenterFields;
  }

  public class PresenterBinder
          extends com.arellomobile.mvp.presenter.PresenterField {
    public PresenterBinder() {
      super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, CheckoutPresenter.class);
    }

    public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
      ((CheckoutFragment) target).presenter = (CheckoutPresenter) presenter;
    }

    public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
      // Creation is delegated to the fragment's getPresenterOrThrow.
      return ((CheckoutFragment) target).getPresenterOrThrow();
    }
  }
}
