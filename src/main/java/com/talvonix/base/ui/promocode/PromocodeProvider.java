/*
 * Moxy view state provider that returns a new PromocodeViewImpl on every getViewState call.
 */
package com.talvonix.base.ui.promocode;

public class PromocodeProvider extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new PromocodeViewImpl();
    }
}
