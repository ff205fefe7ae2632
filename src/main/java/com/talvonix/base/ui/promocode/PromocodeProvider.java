package com.talvonix.base.ui.promocode;

/**
 * Each call to a() creates a new PromocodeViewImpl.
 */
public class PromocodeProvider extends com.a.a.l {
    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        return new PromocodeViewImpl();
    }
}
