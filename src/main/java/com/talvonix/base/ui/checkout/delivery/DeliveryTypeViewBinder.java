/*
 * Gives Moxy a new DeliveryTypeViewState on each getViewState call.
 */
package com.talvonix.base.ui.checkout.delivery;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class DeliveryTypeViewBinder extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new DeliveryTypeViewState();
    }
}
