package com.talvonix.base.ui.checkout.address.pickup;

import com.a.a.l;

/**
 * Each call to a() returns a new AddressSelectionViewState.
 */
public class AddressSelectionViewStateProvider extends l {
    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        return new AddressSelectionViewState();
    }
}
