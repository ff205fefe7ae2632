package com.talvonix.base.ui.checkout.address.type;

import com.a.a.h;
import com.a.a.l;

public class TypeAddressViewStateProvider extends l {
    @Override
    public com.a.a.b.a_2<? extends h> a() {
        // Returns a new TypeAddressViewState on every call, so no state is shared between calls.
        return new TypeAddressViewState();
    }
}
