package com.talvonix.base.ui.checkout.address.add;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields to bind into CheckoutAddAddressActivity. Only the "presenter" field
 * is bound.
 */
public class AddAddressPresenterBinder extends com.a.a.i<CheckoutAddAddressActivity> {
    @Override
    public List<com.a.a.a.a_2<CheckoutAddAddressActivity>> a() {
        List<com.a.a.a.a_2<CheckoutAddAddressActivity>> result = new ArrayList<>();
        result.add(new PresenterBinding());
        return result;
    }

    public class PresenterBinding extends com.a.a.a.a_2<CheckoutAddAddressActivity> {
        public PresenterBinding() {
            super("presenter", com.a.a.a.b_2.LOCAL, null,  AddAddressPresenter.class);
        }

        @Override
        public void a(CheckoutAddAddressActivity target, com.a.a.f presenter) {
            // The presenter passed in is cast, so it must be an AddAddressPresenter.
            target.presenter = (AddAddressPresenter) presenter;
        }

        @Override
        public com.a.a.f<?> b(CheckoutAddAddressActivity target) {
            // The activity supplies its presenter instance through getPresenter.
            return target.getPresenter();
        }
    }
}
