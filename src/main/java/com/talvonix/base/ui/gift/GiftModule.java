package com.talvonix.base.ui.gift;

import com.a.a.b.a_2;
import com.a.a.h;
import com.a.a.l;

public class GiftModule extends l {
    /**
     * Creates a new GiftsViewImpl on every call.
     */
    @Override
    public a_2<? extends h> a() {
        return new GiftsViewImpl();
    }
}
