package com.talvonix.base.ui.checkout.address.list;

import com.a.a.MvpView;
import com.a.a.ViewStateProvider;
import com.a.a.b.MvpViewState;

/**
 * Supplies a new AddressViewState on every request.
 */
public class AddressListFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> a() {
        return new AddressViewState();
    }
}
