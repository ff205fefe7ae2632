/*
 * Gives the Moxy library a new TypeAddressViewState on each getViewState call, never a shared
 * instance.
 */
package com.talvonix.base.ui.checkout.address.type;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class TypeAddressViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new TypeAddressViewState();
    }
}
