package com.talvonix.base.ui.checkout.bucket;

import com.a.a.l;

public class CheckoutPresenterDelegate extends l {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        // Returns a new dispatcher on every call, so no two callers share one.
        return new CheckoutViewDispatcher();
    }

}
