/*
 * Tells Moxy how to fill ModeSelectActivity's presenter: getPresenterFields lists one binding,
 * which gets its presenter from the activity's getPresenter and stores it back into the activity's
 * presenter field.
 */
package com.talvonix.base.ui.mode;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ModeSelectPresenterBinder extends PresenterBinder<com.talvonix.base.ui.mode.ModeSelectActivity> {
    @Override
    public List<PresenterField<com.talvonix.base.ui.mode.ModeSelectActivity>> getPresenterFields() {
      List<PresenterField<com.talvonix.base.ui.mode.ModeSelectActivity>> bindings = new ArrayList<>();
      bindings.add(new ModePresenterFieldBinding());
      return bindings;
    }

  public class ModePresenterFieldBinding extends PresenterField<com.talvonix.base.ui.mode.ModeSelectActivity> {
    public ModePresenterFieldBinding() {
      // A LOCAL binding keyed to ModeSelectPresenter, the class that bind below casts to, so the
      // provided presenter must be one.
      super("presenter", PresenterType.LOCAL, null, com.talvonix.base.ui.mode.ModeSelectPresenter.class);
    }

    @Override
    public void bind(com.talvonix.base.ui.mode.ModeSelectActivity target, MvpPresenter presenter) {
      // A presenter of any other class throws ClassCastException here.
      target.presenter = (com.talvonix.base.ui.mode.ModeSelectPresenter) presenter;
    }

      @Override
      public MvpPresenter<?> providePresenter(com.talvonix.base.ui.mode.ModeSelectActivity target) {
        return target.getPresenter();
      }
  }
}
