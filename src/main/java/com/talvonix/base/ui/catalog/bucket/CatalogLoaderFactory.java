package com.talvonix.base.ui.catalog.bucket;

import com.a.a.l;

public class CatalogLoaderFactory extends l {
    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        // Each call returns a new TabsViewState instance.
        return new TabsViewState();
    }
}
