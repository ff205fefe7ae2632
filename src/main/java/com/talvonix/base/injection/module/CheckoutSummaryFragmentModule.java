/*
 * Declares the Dagger Android subcomponent for OrderSuccessFragment; the abstract module carries
 * no provider methods, just this subcomponent type and its builder.
 */
package com.talvonix.base.injection.module;

import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;

import dagger.android.AndroidInjector;

public abstract class CheckoutSummaryFragmentModule {

    /**
     * Subcomponent injector for OrderSuccessFragment, built through the nested builder.
     */
    public interface CheckoutSummarySubcomponent extends AndroidInjector<OrderSuccessFragment> {
        abstract class Builder extends AndroidInjector.Builder<OrderSuccessFragment> {
        }
    }
}
