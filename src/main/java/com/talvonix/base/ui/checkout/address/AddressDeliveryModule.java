package com.talvonix.base.ui.checkout.address;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter binding for AddressSelectionFragment. It uses the same field name and
 * presenter class as the activity module.
 */
public class AddressDeliveryModule extends com.a.a.i<AddressSelectionFragment> {

    @Override
    public List<com.a.a.a.a_2<AddressSelectionFragment>> a() {
        List<com.a.a.a.a_2<AddressSelectionFragment>> p = new ArrayList<>();
        p.add(new AddressDeliveryBinding());
        return p;
    }

    // Binds the local "presenter" field of the fragment
    public class AddressDeliveryBinding extends com.a.a.a.a_2<AddressSelectionFragment> {

        public AddressDeliveryBinding() {
            // Registered as CheckoutAddressPresenter, so the fragment's presenter is cast to that
            // class in a.
            super("presenter", com.a.a.a.b_2.LOCAL, null, CheckoutAddressPresenter.class);
        }

        @Override
        public void a(AddressSelectionFragment target, com.a.a.f presenter) {
            target.presenter = (CheckoutAddressPresenter) presenter;
        }

        @Override
        public com.a.a.f<?> b(AddressSelectionFragment target) {
            return target.getPresenterInstance();
        }
    }
}
