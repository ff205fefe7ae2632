/*
 * Supplies Moxy with a brand-new ModeSelectViewState on every getViewState call; no instance is
 * reused.
 */
package com.talvonix.base.ui.mode;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ModeSelectViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ModeSelectViewState();
  }
}
