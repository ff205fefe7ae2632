package com.talvonix.base.ui.checkout.navigation;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter binding for CheckoutFragment. The one binder declared here targets its
 * "presenter" field.
 */
public class CheckoutPresenterProvider
        extends i<CheckoutFragment> {
  /**
   * Builds a new list on every call, holding exactly one binder.
   */
  public List<com.a.a.a.a_2<CheckoutFragment>> a() {
    List presenterFields = new ArrayList();
    presenterFields.add(new PresenterBinder());
    return presenterFields;
  }

  public class PresenterBinder
          extends com.a.a.a.a_2 {
    public PresenterBinder() {
      super("presenter", com.a.a.a.b_2.LOCAL, null, CheckoutPresenter.class);
    }

    public void a(Object target, com.a.a.f presenter) {
      ((CheckoutFragment) target).presenter = (CheckoutPresenter) presenter;
    }

    public com.a.a.f b(Object target) {
      // Reads through getPresenterOrThrow rather than the field that a() writes.
      return ((CheckoutFragment) target).getPresenterOrThrow();
    }
  }
}
