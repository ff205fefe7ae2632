/*
 * Hands Moxy a new CheckoutViewDispatcher each time getViewState is called, typed only as a view
 * state of some MvpView.
 */
package com.talvonix.base.ui.checkout.navigation;

import com.arellomobile.mvp.ViewStateProvider;

public class BonusPaymentFactoryBinder extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new CheckoutViewDispatcher();
    }
}
