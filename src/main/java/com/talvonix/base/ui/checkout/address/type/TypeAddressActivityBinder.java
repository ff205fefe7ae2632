/*
 * Tells the Moxy library how to fill TypeAddressActivity's presenter field. getPresenterFields
 * returns one field binder, tagged "presenter" and of LOCAL type. Its bind method casts the
 * presenter and assigns it, and its providePresenter returns the presenter the activity already
 * holds.
 */
package com.talvonix.base.ui.checkout.address.type;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class TypeAddressActivityBinder extends PresenterBinder<TypeAddressActivity> {
    public class PresenterFieldBinder extends com.arellomobile.mvp.presenter.PresenterField {
        @Override
        public void bind(Object target, com.arellomobile.mvp.MvpPresenter memberValue) {
            a((TypeAddressActivity) target, memberValue);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
            return a((TypeAddressActivity) target);
        }

        public PresenterFieldBinder() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, TypeAddressPresenter.class);
        }

        public void a(TypeAddressActivity target, com.arellomobile.mvp.MvpPresenter memberValue) {
            target.presenter = (TypeAddressPresenter) memberValue;
        }

        /**
         * Goes through getPresenter, so it throws unless the presenter field was already assigned,
         * for instance by TypeAddressActivityInjector.
         */
        public com.arellomobile.mvp.MvpPresenter<?> a(TypeAddressActivity target) {
            return target.getPresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<TypeAddressActivity>> getPresenterFields() {
        // A new list and a new binder are built on every call.
        List<com.arellomobile.mvp.presenter.PresenterField<TypeAddressActivity>> binders = new ArrayList();
        binders.add(new PresenterFieldBinder());
        return binders;
    }
}
