/*
 * Provides the view-state for the phone screen: each getViewState call returns a new
 * PhoneViewState.
 */
package com.talvonix.base.ui.login.phone;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Фабрика создания инстанса вью-стейта, класса {@link PhoneViewState}.
 */
public class PhonePresenterFactory extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new PhoneViewState();
    }
}
