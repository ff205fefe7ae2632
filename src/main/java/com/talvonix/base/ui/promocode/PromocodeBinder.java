/*
 * Moxy presenter binder for PromocodeFragment: it declares one presenter field named "presenter"
 * with LOCAL type and no tag, lets the fragment's getPresenter supply the instance, and writes the
 * bound presenter back into the fragment's presenter field.
 */
package com.talvonix.base.ui.promocode;

import java.util.ArrayList;
import java.util.List;

public class PromocodeBinder extends com.arellomobile.mvp.PresenterBinder<PromocodeFragment> {

  @Override
  public List<com.arellomobile.mvp.presenter.PresenterField<PromocodeFragment>> getPresenterFields() {
    List<com.arellomobile.mvp.presenter.PresenterField<PromocodeFragment>> res = new ArrayList<>();
    res.add(new PresenterBinding());
    return res;
  }

  public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<PromocodeFragment> {

    public PresenterBinding() {
      super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, PromocodePresenter.class);
    }

    @Override
    public void bind(PromocodeFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
      // The cast holds because the field binding was declared for PromocodePresenter.class.
      target.presenter = (PromocodePresenter) presenter;
    }

    @Override
    public com.arellomobile.mvp.MvpPresenter<?> providePresenter(PromocodeFragment target) {
      return target.getPresenter();
    }
  }
}
