package com.talvonix.base.ui.checkout.bonus;

import com.a.a.h;
import com.a.a.l;

public class BonusPaymentViewBinder extends l {
    @Override
    public com.a.a.b.a_2<? extends h> a() {
        // Returns a new BonusPaymentViewState on every call.
        return new BonusPaymentViewState();
    }
}
