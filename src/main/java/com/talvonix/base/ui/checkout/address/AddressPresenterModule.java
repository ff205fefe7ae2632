package com.talvonix.base.ui.checkout.address;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter bindings for CheckoutAddressActivity. The list holds a single binding,
 * for its presenter field.
 */
public class AddressPresenterModule extends com.a.a.i<CheckoutAddressActivity> {

    @Override
    public List<com.a.a.a.a_2<CheckoutAddressActivity>> a() {
        List<com.a.a.a.a_2<CheckoutAddressActivity>> p = new ArrayList<>();
        p.add(new AddressPresenterBinding());
        return p;
    }

    // Binds the local "presenter" field of the activity
    public class AddressPresenterBinding extends com.a.a.a.a_2<CheckoutAddressActivity> {

        public AddressPresenterBinding() {
            // Registers the field "presenter" as LOCAL with class CheckoutAddressPresenter. The
            // cast in a relies on that class.
            super("presenter", com.a.a.a.b_2.LOCAL, null, CheckoutAddressPresenter.class);
        }

        @Override
        public void a(CheckoutAddressActivity target, com.a.a.f presenter) {
            target.presenter = (CheckoutAddressPresenter) presenter;
        }

        @Override
        public com.a.a.f<?> b(CheckoutAddressActivity target) {
            return target.getPresenter();
        }
    }
}
