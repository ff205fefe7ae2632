package com.talvonix.base.ui.city;

import com.a.a.l;

public class SelectCityViewStateFactory extends l {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        return new SelectCityViewState();
    }
}
