/*
 * Supplies a new CardsViewState each time the MVP framework asks for the cards screen's view
 * state.
 */
package com.talvonix.base.ui.checkout.payment.cards;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CardsViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CardsViewState();
    }
}
