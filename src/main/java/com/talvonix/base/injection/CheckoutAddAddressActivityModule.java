/*
 * Declares the injector for CheckoutAddAddressActivity; its nested builder is how the dependency
 * graph creates an injector for each such activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.checkout.address.add.CheckoutAddAddressActivity;

import dagger.android.AndroidInjector;

public abstract class CheckoutAddAddressActivityModule {

    public interface CheckoutAddAddressSubcomponentFactory extends AndroidInjector<CheckoutAddAddressActivity> {
        abstract class CheckoutAddAddressSubcomponentBuilder extends AndroidInjector.Builder<CheckoutAddAddressActivity> {}
    }
}
