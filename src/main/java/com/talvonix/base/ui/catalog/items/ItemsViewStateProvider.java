package com.talvonix.base.ui.catalog.items;

import com.a.a.l;

public class ItemsViewStateProvider extends l {
    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        return new ItemsViewState();
    }
}
