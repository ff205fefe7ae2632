/*
 * Gives Moxy the gift screen's view state; each getViewState call returns a new GiftsViewImpl.
 */
package com.talvonix.base.ui.gift;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class GiftModule extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GiftsViewImpl();
    }
}
