/*
 * Tells the MVP library which activity field holds the presenter: getPresenterFields returns one
 * binding, for selectCityPresenter. The library obtains the presenter through providePresenter and
 * writes it back into the field through bind.
 */
package com.talvonix.base.ui.address;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAddressMemberBindings extends PresenterBinder<RestaurantAddressActivity> {
    @Override
    public List<PresenterField<RestaurantAddressActivity>> getPresenterFields() {
        List<PresenterField<RestaurantAddressActivity>> bindings = new ArrayList<>();
        bindings.add(new SelectCityPresenterBinding());
        return bindings;
    }

    /*
     * Binds the selectCityPresenter field of RestaurantAddressActivity
     */

    public class SelectCityPresenterBinding extends PresenterField<RestaurantAddressActivity> {
        public SelectCityPresenterBinding() {
            // Field name, LOCAL presenter type, no tag and the presenter class, in that order.
            super("selectCityPresenter", PresenterType.LOCAL, null, SelectCityPresenter.class);
        }

        @Override
        public void bind(RestaurantAddressActivity target, MvpPresenter presenter) {
            target.selectCityPresenter = ((SelectCityPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(RestaurantAddressActivity target) {
            // Returns whatever the field already holds, so an injected presenter is the one that
            // gets bound.
            return target.getSelectCityPresenter();
        }
    }
}
