/*
 * Gives Moxy a new CheckoutViewDispatcher as the view state on each getViewState call.
 */
package com.talvonix.base.ui.checkout.bucket;

import com.arellomobile.mvp.ViewStateProvider;

public class CheckoutPresenterDelegate extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new CheckoutViewDispatcher();
    }

}
