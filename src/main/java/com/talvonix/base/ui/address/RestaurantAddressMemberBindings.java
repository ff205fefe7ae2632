package com.talvonix.base.ui.address;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of RestaurantAddressActivity to be filled. Here that is only
 * selectCityPresenter.
 */
public class RestaurantAddressMemberBindings extends i<RestaurantAddressActivity> {
    @Override
    public List<com.a.a.a.a_2<RestaurantAddressActivity>> a() {
        List<com.a.a.a.a_2<RestaurantAddressActivity>> bindings = new ArrayList<>();
        bindings.add(new SelectCityPresenterBinding());
        return bindings;
    }

    /*
     * Binds the selectCityPresenter field of RestaurantAddressActivity
     */

    public class SelectCityPresenterBinding extends com.a.a.a.a_2<RestaurantAddressActivity> {
        public SelectCityPresenterBinding() {
            // Describes the field by its name string and SelectCityPresenter class.
            super("selectCityPresenter", com.a.a.a.b_2.LOCAL, null, SelectCityPresenter.class);
        }

        @Override
        public void a(RestaurantAddressActivity target, com.a.a.f presenter) {
            // Writes the field directly, so selectCityPresenter must stay visible to this class
            // and keep its type.
            target.selectCityPresenter = ((SelectCityPresenter) presenter);
        }

        @Override
        public com.a.a.f<?> b(RestaurantAddressActivity target) {
            // Reads the field back through the activity's getter.
            return target.getSelectCityPresenter();
        }
    }
}
