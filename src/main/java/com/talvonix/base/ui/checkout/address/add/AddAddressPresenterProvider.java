/*
 * Moxy view-state provider for the add-address screen; each getViewState call returns a new
 * AddAddressViewState.
 */
package com.talvonix.base.ui.checkout.address.add;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddAddressPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddAddressViewState();
    }
}
