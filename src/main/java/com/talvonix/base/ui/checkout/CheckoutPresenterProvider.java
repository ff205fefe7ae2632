/*
 * Gives Moxy a new CheckoutViewImpl as the view state for the checkout view on each getViewState
 * call.
 */
package com.talvonix.base.ui.checkout;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class CheckoutPresenterProvider extends ViewStateProvider {
  
  @Override
  public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
    return new CheckoutViewImpl();
  }
}
