package com.talvonix.base.ui.checkout.address.pickup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields to bind into PickupAddressFragment. Only the "presenter" field is
 * bound.
 */
public class AddressSelectionBinder extends com.a.a.i<PickupAddressFragment> {
    @Override
    public List<com.a.a.a.a_2<PickupAddressFragment>> a() {
        List<com.a.a.a.a_2<PickupAddressFragment>> result = new ArrayList<>();
        result.add(new PresenterBinding());
        return result;
    }

    public class PresenterBinding extends com.a.a.a.a_2<PickupAddressFragment> {
        public PresenterBinding() {
            super("presenter", com.a.a.a.b_2.LOCAL, null, AddressSelectionPresenter.class);
        }

        @Override
        public void a(PickupAddressFragment target, com.a.a.f presenter) {
            // The presenter passed in is cast, so it must be an AddressSelectionPresenter.
            target.presenter = (AddressSelectionPresenter) presenter;
        }

        @Override
        public com.a.a.f<?> b(PickupAddressFragment target) {
            // The fragment supplies its presenter instance through requirePresenter.
            return target.requirePresenter();
        }
    }
}
