package com.talvonix.base.ui.checkout.bucket;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the binders that attach a presenter to a BucketFragment; this screen has exactly one, for
 * CheckoutPresenter.
 */
public class CheckoutPresenterBinding extends com.a.a.i<BucketFragment> {

  @Override public List<com.a.a.a.a_2<BucketFragment>> a() {
    List<com.a.a.a.a_2<BucketFragment>> presenterBinders = new ArrayList<com.a.a.a.a_2<BucketFragment>>();
    presenterBinders.add(new PresenterBinder());
    return presenterBinders;
  }

  public class PresenterBinder extends com.a.a.a.a_2<BucketFragment> {

    /**
     * The cast throws ClassCastException if any presenter other than a CheckoutPresenter is passed
     * in.
     */
    @Override public void a(BucketFragment target, com.a.a.f presenter) {
      setPresenter(target, (CheckoutPresenter) presenter);
    }

    @Override public com.a.a.f b(BucketFragment target) {
      return getPresenter(target);
    }

    public PresenterBinder() {
      // The name "presenter" is the same as the fragment field that setPresenter assigns.
      super("presenter", com.a.a.a.b_2.LOCAL, null, CheckoutPresenter.class);
    }

    public void setPresenter(BucketFragment target, CheckoutPresenter presenter) {
      target.presenter = presenter;
    }

    public com.a.a.f<?> getPresenter(BucketFragment target) {
      return target.getPresenterChecked();
    }
  }
}
