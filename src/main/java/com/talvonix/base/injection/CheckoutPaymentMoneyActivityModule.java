/*
 * Declares the injector for CheckoutPaymentMoneyActivity; its nested builder is how the dependency
 * graph creates an injector for every such activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.checkout.payment.money.CheckoutPaymentMoneyActivity;

import dagger.android.AndroidInjector;

public abstract class CheckoutPaymentMoneyActivityModule {

    public interface CheckoutPaymentMoneySubcomponentFactory extends AndroidInjector<CheckoutPaymentMoneyActivity> {
        abstract class CheckoutPaymentMoneySubcomponentBuilder extends AndroidInjector.Builder<CheckoutPaymentMoneyActivity> {}
    }
}
