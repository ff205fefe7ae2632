/*
 * Assigns a presenter and a card adapter straight into a CheckoutPaymentCardsActivity's fields,
 * with no checks on either value.
 */
package com.talvonix.base.ui.checkout.payment.cards;

public final class CheckoutPaymentCardsActivityInjector {
    public static void setPresenter(CheckoutPaymentCardsActivity activity, CheckoutPaymentCardsPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void setAdapter(CheckoutPaymentCardsActivity activity, CardAdapter adapter) {
        activity.mAdapter = adapter;
    }
}
