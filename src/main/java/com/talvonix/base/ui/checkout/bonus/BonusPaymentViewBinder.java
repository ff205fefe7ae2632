/*
 * Gives Moxy a fresh BonusPaymentViewState on every getViewState call, so callers never share one
 * state object.
 */
package com.talvonix.base.ui.checkout.bonus;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class BonusPaymentViewBinder extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new BonusPaymentViewState();
    }
}
