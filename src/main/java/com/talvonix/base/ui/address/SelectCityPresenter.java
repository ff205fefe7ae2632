/*
 * Presenter whose loadCities sends the configuration stored in preferences to the view state's
 * showConfig.
 */
package com.talvonix.base.ui.address;

import com.talvonix.base.ui.presenter.BasePresenter;

public final class SelectCityPresenter extends BasePresenter<RestaurantAddressView> {

    public final void loadCities() {
        getViewState().showConfig(getPreferenceHelper().getConfiguration());
    }
}
