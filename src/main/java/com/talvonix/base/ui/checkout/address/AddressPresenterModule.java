/*
 * Tells Moxy how to supply and attach the CheckoutAddressPresenter of a CheckoutAddressActivity.
 * The single binding asks the activity's getPresenter for an instance. bind then casts the
 * instance the library passes back and stores it in the activity's presenter field.
 */
package com.talvonix.base.ui.checkout.address;

import java.util.ArrayList;
import java.util.List;

public class AddressPresenterModule extends com.arellomobile.mvp.PresenterBinder<CheckoutAddressActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<CheckoutAddressActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<CheckoutAddressActivity>> p = new ArrayList<>();
        p.add(new AddressPresenterBinding());
        return p;
    }

    // Binds the local "presenter" field of the activity
    public class AddressPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<CheckoutAddressActivity> {

        public AddressPresenterBinding() {
            // LOCAL type with a null tag; the cast in bind relies on the class given here.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, CheckoutAddressPresenter.class);
        }

        @Override
        public void bind(CheckoutAddressActivity target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.presenter = (CheckoutAddressPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(CheckoutAddressActivity target) {
            return target.getPresenter();
        }
    }
}
