package com.talvonix.base.injection.module;

import com.talvonix.base.ui.checkout.success.OrderSuccessFragment;

import dagger.android.AndroidInjector;

public abstract class OrderSuccessFragmentModule {

    /**
     * Subcomponent injector for OrderSuccessFragment, built through the nested builder.
     */
    public interface OrderSuccessFragmentSubcomponent extends AndroidInjector<OrderSuccessFragment> {
        abstract class Builder extends AndroidInjector.Builder<OrderSuccessFragment> {
        }
    }
}
