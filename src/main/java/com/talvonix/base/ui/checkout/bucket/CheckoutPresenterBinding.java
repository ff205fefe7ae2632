/*
 * Tells Moxy how to fill BucketFragment's presenter field. getPresenterFields returns a list with
 * a single PresenterBinder, declared as a LOCAL CheckoutPresenter under the field name presenter.
 * providePresenter takes the instance from the fragment's getPresenterChecked. bind casts the
 * presenter it receives to CheckoutPresenter and writes it to target.presenter; the cast throws
 * ClassCastException for any other presenter type.
 */
package com.talvonix.base.ui.checkout.bucket;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPresenterBinding extends com.arellomobile.mvp.PresenterBinder<BucketFragment> {

  @Override public List<com.arellomobile.mvp.presenter.PresenterField<BucketFragment>> getPresenterFields() {
    List<com.arellomobile.mvp.presenter.PresenterField<BucketFragment>> presenterBinders = new ArrayList<com.arellomobile.mvp.presenter.PresenterField<BucketFragment>>();
    presenterBinders.add(new PresenterBinder());
    return presenterBinders;
  }

  public class PresenterBinder extends com.arellomobile.mvp.presenter.PresenterField<BucketFragment> {

    @Override public void bind(BucketFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
      setPresenter(target, (CheckoutPresenter) presenter);
    }

    @Override public com.arellomobile.mvp.MvpPresenter providePresenter(BucketFragment target) {
      return getPresenter(target);
    }

    public PresenterBinder() {
      super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, CheckoutPresenter.class);
    }

    public void setPresenter(BucketFragment target, CheckoutPresenter presenter) {
      target.presenter = presenter;
    }

    public com.arellomobile.mvp.MvpPresenter<?> getPresenter(BucketFragment target) {
      return target.getPresenterChecked();
    }
  }
}
