/*
 * Provides the view-state for the code screen: each getViewState call returns a new CodeViewState.
 */
package com.talvonix.base.ui.login.code;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Фабрика создания инстанса вью-стейта, класса {@link CodeViewState}.
 */
public class CodePresenterFactory extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new CodeViewState();
    }
}
