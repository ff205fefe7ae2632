/*
 * Lists the calls the presenter makes on the city screen: show the list, toggle the back button,
 * and open the main or mode-selection screen, on top of BaseView's calls.
 */
package com.talvonix.base.ui.city;

import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.common.BaseView;

import java.util.List;

public interface SelectCityView extends BaseView {
    void showCities(List<AppConfig.City> cities);

    void openMainActivity();

    void showBackBtn(boolean visible);

    void openModeSelectActivity();
}
