package com.talvonix.base.ui.mode;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the field bindings for ModeSelectActivity; only its presenter field is bound here.
 */
public class ModeSelectPresenterBinder extends i<com.talvonix.base.ui.mode.ModeSelectActivity> {
    @Override
    public List<com.a.a.a.a_2<com.talvonix.base.ui.mode.ModeSelectActivity>> a() {
      List<com.a.a.a.a_2<com.talvonix.base.ui.mode.ModeSelectActivity>> bindings = new ArrayList<>();
      bindings.add(new ModePresenterFieldBinding());
      return bindings;
    }

  /**
   * Binds the field named "presenter" with the LOCAL tag, a null third argument and
   * ModeSelectPresenter as the presenter type.
   */
  public class ModePresenterFieldBinding extends com.a.a.a.a_2<com.talvonix.base.ui.mode.ModeSelectActivity> {
    public ModePresenterFieldBinding() {
      super("presenter", com.a.a.a.b_2.LOCAL, null, com.talvonix.base.ui.mode.ModeSelectPresenter.class);
    }

    @Override
    public void a(com.talvonix.base.ui.mode.ModeSelectActivity target, com.a.a.f presenter) {
      // The cast throws ClassCastException for any object that is not a ModeSelectPresenter.
      target.presenter = (com.talvonix.base.ui.mode.ModeSelectPresenter) presenter;
    }

      @Override
      public com.a.a.f<?> b(com.talvonix.base.ui.mode.ModeSelectActivity target) {
        return target.getPresenter();
      }
  }
}
