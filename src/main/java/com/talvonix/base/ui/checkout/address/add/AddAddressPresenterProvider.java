package com.talvonix.base.ui.checkout.address.add;

import com.a.a.MvpView;
import com.a.a.ViewStateProvider;
import com.a.a.b.MvpViewState;

/**
 * Supplies a new AddAddressViewState on every request.
 */
public class AddAddressPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> a() {
        return new AddAddressViewState();
    }
}
