/*
 * Declares the injector for CheckoutAddressActivity, with a nested builder the dependency graph
 * uses to create one per activity instance.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.checkout.address.CheckoutAddressActivity;

import dagger.android.AndroidInjector;

public abstract class CheckoutAddressActivityModule {

    public interface CheckoutAddressSubcomponentFactory extends AndroidInjector<CheckoutAddressActivity> {
        abstract class CheckoutAddressSubcomponentBuilder extends AndroidInjector.Builder<CheckoutAddressActivity> {}
    }
}
