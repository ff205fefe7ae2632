/*
 * Supplies a fresh PickupOrderDetailsViewState on each getViewState call, so no state object is
 * shared between calls.
 */
package com.talvonix.base.ui.order.details.pickup;

import com.arellomobile.mvp.ViewStateProvider;

public class PickupOrderDetailsViewStateProvider
        extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState(){
        return new PickupOrderDetailsViewState();
    }
}
