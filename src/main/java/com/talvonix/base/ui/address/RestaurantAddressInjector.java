/*
 * Static setters that place a presenter and an adapter into a RestaurantAddressActivity's public
 * fields, which initViews later reads.
 */
package com.talvonix.base.ui.address;

public final class RestaurantAddressInjector {

    public static void setSelectCityPresenter(RestaurantAddressActivity target, SelectCityPresenter selectCityPresenter) {
        target.selectCityPresenter = selectCityPresenter;
    }

    public static void setAdapter(RestaurantAddressActivity target, AddressAdapter adapter) {
        target.adapter = adapter;
    }

}
