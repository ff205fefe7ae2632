package com.talvonix.base.ui.order.list;

import com.a.a.l;

/**
 * Returns a new ActiveOrdersViewState on every call.
 */
public class ActiveOrdersViewStateProvider extends l {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        return new ActiveOrdersViewState();
    }
}
