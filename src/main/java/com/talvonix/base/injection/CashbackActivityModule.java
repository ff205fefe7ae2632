/*
 * Declares the injector for CashbackActivity, whose nested builder the dependency graph uses to
 * create it per activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.cashback.CashbackActivity;

import dagger.android.AndroidInjector;

public abstract class CashbackActivityModule {

    public interface CashbackSubcomponentFactory extends AndroidInjector<CashbackActivity> {
        abstract class CashbackSubcomponentBuilder extends AndroidInjector.Builder<CashbackActivity> {}
    }
}
