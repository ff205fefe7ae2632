/*
 * Returns a new AddressSelectionViewState on every getViewState call, so separate calls never
 * share an instance.
 */
package com.talvonix.base.ui.checkout.address.pickup;

import com.arellomobile.mvp.ViewStateProvider;

public class AddressSelectionViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new AddressSelectionViewState();
    }
}
