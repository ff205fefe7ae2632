/*
 * Describes to Moxy the single presenter field on the activity. getPresenterFields builds a new
 * one-element list holding a binding for the field "presenter", typed LOCAL with no presenter id
 * and BonusSpecialsPresenter as its class. bind stores a presenter in the activity, and
 * providePresenter reads it back through getPresenter.
 */
package com.talvonix.base.ui.checkout.specials;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class BonusSpecialsPresenterProvider extends PresenterBinder<BonusSpecialsActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<BonusSpecialsActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<BonusSpecialsActivity>> bindingList = new ArrayList<>(1);
        bindingList.add(new BonusSpecialsPresenterBinding());
        return bindingList;
    }

    public class BonusSpecialsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        public BonusSpecialsPresenterBinding() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, BonusSpecialsPresenter.class);
        }

        @Override
        public void bind(Object delegate, com.arellomobile.mvp.MvpPresenter presenter) {
            setPresenter(((BonusSpecialsActivity) delegate), presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object delegate) {
            // Relies on the activity's getPresenter, which throws if the presenter field has not
            // been set beforehand, for instance by BonusSpecialsInjector or bind.
            return getPresenter(((BonusSpecialsActivity) delegate));
        }

        public void setPresenter(BonusSpecialsActivity delegate, com.arellomobile.mvp.MvpPresenter presenter) {
            // Any presenter that is not a BonusSpecialsPresenter fails this cast with
            // ClassCastException.
            delegate.presenter = ((BonusSpecialsPresenter) presenter);
        }

        public com.arellomobile.mvp.MvpPresenter<?> getPresenter(BonusSpecialsActivity delegate) {
            return delegate.getPresenter();
        }
    }

}
