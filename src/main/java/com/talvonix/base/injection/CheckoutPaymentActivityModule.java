/*
 * Declares the injector for CheckoutPaymentActivity; the nested builder lets the dependency graph
 * create an injector for each such activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity;

import dagger.android.AndroidInjector;

public abstract class CheckoutPaymentActivityModule {

    public interface CheckoutPaymentSubcomponentFactory extends AndroidInjector<CheckoutPaymentActivity> {
        abstract class CheckoutPaymentSubcomponentBuilder extends AndroidInjector.Builder<CheckoutPaymentActivity> {}
    }
}
