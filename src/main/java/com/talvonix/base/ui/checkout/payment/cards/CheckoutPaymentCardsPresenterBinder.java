/*
 * Tells the MVP framework how to supply and attach the presenter of CheckoutPaymentCardsActivity.
 * getPresenterFields returns a new list holding one field binder on each call. That binder asks
 * the activity for a presenter and later assigns the given presenter into the activity's presenter
 * field.
 */
package com.talvonix.base.ui.checkout.payment.cards;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPaymentCardsPresenterBinder extends PresenterBinder<CheckoutPaymentCardsActivity> {

    public class PresenterFieldBinder extends PresenterField<CheckoutPaymentCardsActivity> {
        public PresenterFieldBinder() {
            // Names the field presenter, marks it LOCAL with no tag, and gives its class.
            super("presenter", PresenterType.LOCAL, (String) null, CheckoutPaymentCardsPresenter.class);
        }

        @Override
        public void bind(CheckoutPaymentCardsActivity target, MvpPresenter presenter) {
            // The cast throws ClassCastException if a presenter of another class is passed.
            target.presenter = (CheckoutPaymentCardsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CheckoutPaymentCardsActivity target) {
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<CheckoutPaymentCardsActivity>> getPresenterFields() {
        List<PresenterField<CheckoutPaymentCardsActivity>> result = new ArrayList<>();
        result.add(new PresenterFieldBinder());
        return result;
    }
}
