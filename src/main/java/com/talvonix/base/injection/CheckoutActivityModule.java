/*
 * Declares the injector for CheckoutActivity, with a nested builder through which the dependency
 * graph creates it per activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.checkout.CheckoutActivity;

import dagger.android.AndroidInjector;

public abstract class CheckoutActivityModule {

    public interface CheckoutSubcomponentFactory extends AndroidInjector<CheckoutActivity> {
        abstract class CheckoutSubcomponentBuilder extends AndroidInjector.Builder<CheckoutActivity> {}
    }
}
