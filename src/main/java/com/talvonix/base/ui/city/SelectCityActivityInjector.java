/*
 * Writes the presenter and the city adapter straight into the activity's fields, so both can be
 * set from outside it.
 */
package com.talvonix.base.ui.city;

public final class SelectCityActivityInjector {
    public static void setPresenter(SelectCityActivity instance, SelectCityPresenter presenter) {
        instance.selectCityPresenter = presenter;
    }

    public static void setCityAdapter(SelectCityActivity instance, CityListAdapter cityAdapter) {
        instance.mAdapter = cityAdapter;
    }
}
