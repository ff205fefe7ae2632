/*
 * Declares the injector for BonusPaymentActivity, with a nested builder that the dependency graph
 * uses to create one injector per activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.checkout.bonus.BonusPaymentActivity;

import dagger.android.AndroidInjector;

public abstract class BonusPaymentActivityModule {

    public interface BonusPaymentSubcomponentFactory extends AndroidInjector<BonusPaymentActivity> {
        abstract class BonusPaymentSubcomponentBuilder extends AndroidInjector.Builder<BonusPaymentActivity> {}
    }
}
