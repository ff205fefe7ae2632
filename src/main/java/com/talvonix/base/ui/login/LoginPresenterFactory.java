/*
 * Provides the view-state for the login screen: each getViewState call returns a new
 * LoginViewState.
 */
package com.talvonix.base.ui.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Фабрика создания инстанса вью-стейта, класса {@link LoginViewState}.
 */
public class LoginPresenterFactory extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new LoginViewState();
    }
}
