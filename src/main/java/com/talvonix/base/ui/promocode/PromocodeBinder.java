package com.talvonix.base.ui.promocode;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists exactly one binding, for the fragment's "presenter" field.
 */
public class PromocodeBinder extends com.a.a.i<PromocodeFragment> {

  @Override
  public List<com.a.a.a.a_2<PromocodeFragment>> a() {
    List<com.a.a.a.a_2<PromocodeFragment>> res = new ArrayList<>();
    res.add(new PresenterBinding());
    return res;
  }

  public class PresenterBinding extends com.a.a.a.a_2<PromocodeFragment> {

    public PresenterBinding() {
      // The tag "presenter" and PromocodePresenter.class identify this binding. The null argument
      // is passed on unchanged.
      super("presenter", com.a.a.a.b_2.LOCAL, null, PromocodePresenter.class);
    }

    @Override
    public void a(PromocodeFragment target, com.a.a.f presenter) {
      target.presenter = (PromocodePresenter) presenter;
    }

    @Override
    public com.a.a.f<?> b(PromocodeFragment target) {
      return target.getPresenterInstance();
    }
  }
}
