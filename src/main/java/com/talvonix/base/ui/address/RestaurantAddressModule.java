/*
 * Supplies the view state for RestaurantAddressView; each getViewState call returns a new
 * RestaurantAddressPresenter, none shared.
 */
package com.talvonix.base.ui.address;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RestaurantAddressModule extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RestaurantAddressPresenter();
    }
}
