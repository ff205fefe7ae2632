package com.talvonix.base.ui.checkout.address;

/**
 * Provides AddressRemovePublisher as the publisher for AddressRemoveListener calls.
 */
public class AddressRemoveModule extends com.a.a.l {

    @Override
    public com.a.a.b.a_2<? extends com.a.a.h> a() {
        return new AddressRemovePublisher();
    }
}
