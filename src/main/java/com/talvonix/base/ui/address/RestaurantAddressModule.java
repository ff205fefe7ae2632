package com.talvonix.base.ui.address;

import com.a.a.l;

public class RestaurantAddressModule extends l {
    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        // Every call returns a new view state for RestaurantAddressView.
        return new RestaurantAddressPresenter();
    }
}
