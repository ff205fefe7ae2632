/*
 * Declares the injector for CheckoutPaymentCardsActivity, with a nested builder the dependency
 * graph uses to create one for each such activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.checkout.payment.cards.CheckoutPaymentCardsActivity;

import dagger.android.AndroidInjector;

public abstract class CheckoutPaymentCardsActivityModule {

    public interface CheckoutPaymentCardsSubcomponentFactory extends AndroidInjector<CheckoutPaymentCardsActivity> {
        abstract class CheckoutPaymentCardsSubcomponentBuilder extends AndroidInjector.Builder<CheckoutPaymentCardsActivity> {}
    }
}
