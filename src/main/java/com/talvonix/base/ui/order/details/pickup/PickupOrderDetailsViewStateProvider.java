package com.talvonix.base.ui.order.details.pickup;

import com.a.a.l;

/**
 * Returns a new PickupOrderDetailsViewState on every call, never a shared one.
 */
public class PickupOrderDetailsViewStateProvider
        extends l {
    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a(){
        return new PickupOrderDetailsViewState();
    }
}
