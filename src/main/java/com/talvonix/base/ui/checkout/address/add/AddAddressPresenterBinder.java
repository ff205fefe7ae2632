/*
 * Tells the Moxy MVP library how to fill the presenter field of CheckoutAddAddressActivity.
 * getPresenterFields returns one PresenterBinding, which takes the presenter instance from the
 * activity and writes the presenter it is given back into that field.
 */
package com.talvonix.base.ui.checkout.address.add;

import java.util.ArrayList;
import java.util.List;

public class AddAddressPresenterBinder extends com.arellomobile.mvp.PresenterBinder<CheckoutAddAddressActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<CheckoutAddAddressActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<CheckoutAddAddressActivity>> result = new ArrayList<>();
        result.add(new PresenterBinding());
        return result;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<CheckoutAddAddressActivity> {
        public PresenterBinding() {
            // Registers under tag "presenter" with LOCAL type and a null presenter id, with
            // AddAddressPresenter as the presenter class.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null,  AddAddressPresenter.class);
        }

        @Override
        public void bind(CheckoutAddAddressActivity target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.presenter = (AddAddressPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(CheckoutAddAddressActivity target) {
            return target.getPresenter();
        }
    }
}
