/*
 * Lets the Moxy MVP library fill the presenter field of PickupAddressFragment. getPresenterFields
 * returns one PresenterBinding, which asks the fragment for the presenter and assigns the bound
 * one back after a cast to AddressSelectionPresenter.
 */
package com.talvonix.base.ui.checkout.address.pickup;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectionBinder extends com.arellomobile.mvp.PresenterBinder<PickupAddressFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<PickupAddressFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<PickupAddressFragment>> result = new ArrayList<>();
        result.add(new PresenterBinding());
        return result;
    }

    public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<PickupAddressFragment> {
        public PresenterBinding() {
            // Registers under tag "presenter" with LOCAL type and a null presenter id, using
            // AddressSelectionPresenter as the class.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, AddressSelectionPresenter.class);
        }

        @Override
        public void bind(PickupAddressFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.presenter = (AddressSelectionPresenter) presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(PickupAddressFragment target) {
            // The presenter instance comes from the fragment's requirePresenter.
            return target.requirePresenter();
        }
    }
}
