/*
 * Gives Moxy a view state for this view, creating a new CheckoutPaymentMoneyViewState on every
 * call.
 */
package com.talvonix.base.ui.checkout.payment.money;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class CheckoutPaymentMoneyViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new CheckoutPaymentMoneyViewState();
    }
}
