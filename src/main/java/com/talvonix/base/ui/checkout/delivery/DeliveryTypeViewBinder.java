package com.talvonix.base.ui.checkout.delivery;

import com.a.a.h;
import com.a.a.l;

public class DeliveryTypeViewBinder extends l {
    @Override
    public com.a.a.b.a_2<? extends h> a() {
        // Returns a new DeliveryTypeViewState on every call.
        return new DeliveryTypeViewState();
    }
}
