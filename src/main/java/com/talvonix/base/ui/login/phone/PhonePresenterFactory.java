package com.talvonix.base.ui.login.phone;

import com.a.a.h;
import com.a.a.l;

/**
 * Фабрика создания инстанса вью-стейта, класса {@link PhoneViewState}.
 */
public class PhonePresenterFactory extends l {
    /**
     * Each call returns a new PhoneViewState.
     */
    @Override
    public com.a.a.b.a_2<? extends h> a() {
        return new PhoneViewState();
    }
}
