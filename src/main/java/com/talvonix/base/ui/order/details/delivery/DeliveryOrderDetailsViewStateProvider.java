/*
 * Gives Moxy a fresh DeliveryOrderDetailsViewState each time getViewState is called; no instance
 * is shared.
 */
package com.talvonix.base.ui.order.details.delivery;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class DeliveryOrderDetailsViewStateProvider extends ViewStateProvider {
  @Override
  public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
    return new DeliveryOrderDetailsViewState();
  }
}
