/*
 * Tells the Moxy library how to supply and attach the CheckoutAddressPresenter of an
 * AddressSelectionFragment. getPresenterFields returns a one-entry list. The library asks that
 * entry for a presenter through providePresenter, which defers to the fragment's
 * getPresenterInstance. It then passes the instance to bind, which writes it into the fragment's
 * presenter field.
 */
package com.talvonix.base.ui.checkout.address;

import java.util.ArrayList;
import java.util.List;

public class AddressDeliveryModule extends com.arellomobile.mvp.PresenterBinder<AddressSelectionFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<AddressSelectionFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<AddressSelectionFragment>> p = new ArrayList<>();
        p.add(new AddressDeliveryBinding());
        return p;
    }

    // Binds the local "presenter" field of the fragment
    public class AddressDeliveryBinding extends com.arellomobile.mvp.presenter.PresenterField<AddressSelectionFragment> {

        public AddressDeliveryBinding() {
            // The field is registered under the name presenter with LOCAL type and a null tag, and
            // this class must match the cast in bind.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, CheckoutAddressPresenter.class);
        }

        @Override
        public void bind(AddressSelectionFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.presenter = (CheckoutAddressPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(AddressSelectionFragment target) {
            return target.getPresenterInstance();
        }
    }
}
