/*
 * Declares the Dagger Android subcomponent that injects CheckoutFragment; the module class itself
 * has no bindings, only the nested subcomponent and its builder.
 */
package com.talvonix.base.injection.module;

import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;

import dagger.android.AndroidInjector;

public abstract class CheckoutPaymentFragmentModule {

    /**
     * Subcomponent injector for CheckoutFragment, built through the nested builder.
     */
    public interface CheckoutPaymentSubcomponent extends AndroidInjector<CheckoutFragment> {
        abstract class Builder extends AndroidInjector.Builder<CheckoutFragment> {
        }
    }
}
