package com.talvonix.base.ui.cashback;

import com.a.a.l;

/**
 * Returns a new CashbackViewState on every call.
 */
public class CashbackViewStateProvider extends l {
    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        return new CashbackViewState();
    }
}
