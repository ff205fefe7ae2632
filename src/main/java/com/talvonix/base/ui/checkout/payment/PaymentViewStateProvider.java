/*
 * Supplies a new CheckoutPaymentViewState each time the MVP framework asks for the payment
 * screen's view state.
 */
package com.talvonix.base.ui.checkout.payment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PaymentViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CheckoutPaymentViewState();
    }
}
