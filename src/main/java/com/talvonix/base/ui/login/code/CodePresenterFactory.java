package com.talvonix.base.ui.login.code;

import com.a.a.h;
import com.a.a.l;

/**
 * Фабрика создания инстанса вью-стейта, класса {@link CodeViewState}.
 */
public class CodePresenterFactory extends l {
    /**
     * Each call returns a new CodeViewState.
     */
    @Override
    public com.a.a.b.a_2<? extends h> a() {
        return new CodeViewState();
    }
}
