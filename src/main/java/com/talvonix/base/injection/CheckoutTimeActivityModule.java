/*
 * Declares the injector for CheckoutTimeActivity, with a nested builder the dependency graph uses
 * to create one per activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.checkout.time.CheckoutTimeActivity;

import dagger.android.AndroidInjector;

public abstract class CheckoutTimeActivityModule {

    public interface CheckoutTimeSubcomponentFactory extends AndroidInjector<CheckoutTimeActivity> {
        abstract class CheckoutTimeSubcomponentBuilder extends AndroidInjector.Builder<CheckoutTimeActivity> {
        }
    }
}
