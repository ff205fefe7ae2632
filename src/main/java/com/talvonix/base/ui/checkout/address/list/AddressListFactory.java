/*
 * Moxy view-state provider for the address list screen; each getViewState call returns a new
 * AddressViewState.
 */
package com.talvonix.base.ui.checkout.address.list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddressListFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddressViewState();
    }
}
