package com.talvonix.base.injection.module;

import com.talvonix.base.ui.checkout.navigation.CheckoutFragment;

import dagger.android.AndroidInjector;

public abstract class CheckoutFragmentModule {

    /**
     * Subcomponent injector for CheckoutFragment, built through the nested builder.
     */
    public interface CheckoutFragmentSubcomponent extends AndroidInjector<CheckoutFragment> {
        abstract class Builder extends AndroidInjector.Builder<CheckoutFragment> {
        }
    }
}
