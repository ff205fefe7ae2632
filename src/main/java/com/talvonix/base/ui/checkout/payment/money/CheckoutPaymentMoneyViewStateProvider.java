package com.talvonix.base.ui.checkout.payment.money;

import com.a.a.h;
import com.a.a.l;

/**
 * Returns a new view state on every call, so none is shared.
 */
public class CheckoutPaymentMoneyViewStateProvider extends l {
    @Override
    public com.a.a.b.a_2<? extends h> a() {
        return new CheckoutPaymentMoneyViewState();
    }
}
