package com.talvonix.base.ui.login;

import com.a.a.h;
import com.a.a.l;

/**
 * Фабрика создания инстанса вью-стейта, класса {@link LoginViewState}.
 */
public class LoginPresenterFactory extends l {
    /**
     * Each call returns a new LoginViewState, so no instance is shared.
     */
    @Override
    public com.a.a.b.a_2<? extends h> a() {
        return new LoginViewState();
    }
}
