/*
 * Supplies a new CatalogViewState from a() on every call.
 */
package com.talvonix.base.ui.catalog;

import com.a.a.l;

public class CatalogBinderProvider extends l {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        return new CatalogViewState();
    }
}
