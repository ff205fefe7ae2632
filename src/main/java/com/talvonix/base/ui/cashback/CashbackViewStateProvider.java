/*
 * Gives Moxy a new CashbackViewState each time getViewState is called.
 */
package com.talvonix.base.ui.cashback;

import com.arellomobile.mvp.ViewStateProvider;

public class CashbackViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new CashbackViewState();
    }
}
