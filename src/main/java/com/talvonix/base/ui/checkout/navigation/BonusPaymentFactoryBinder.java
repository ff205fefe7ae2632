package com.talvonix.base.ui.checkout.navigation;

import com.a.a.l;

public class BonusPaymentFactoryBinder extends l {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        // Builds a new CheckoutViewDispatcher on every call. Nothing is cached here.
        return new CheckoutViewDispatcher();
    }
}
