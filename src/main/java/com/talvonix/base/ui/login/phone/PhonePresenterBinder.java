/*
 * Lets the MVP library write and read the PhonePresenter field of PhoneNumberFragment.
 * getPresenterFields returns a new list holding one PhonePresenterBinding. Its constructor
 * registers the "phonePresenter" tag, LOCAL type and PhonePresenter.class. bind writes the
 * presenter into the fragment, and providePresenter reads it back through getPhonePresenter.
 */
package com.talvonix.base.ui.login.phone;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Привязка презентера {@link PhonePresenter} к {@link PhoneNumberFragment}.
 */
public class PhonePresenterBinder extends PresenterBinder<PhoneNumberFragment> {
    /**
     * Both overrides cast a plain Object to PhoneNumberFragment, so any other object passed in
     * throws ClassCastException.
     */
    public class PhonePresenterBinding
            extends com.arellomobile.mvp.presenter.PresenterField {
        @Override
        public void bind(Object o, com.arellomobile.mvp.MvpPresenter presenter) {
            setPresenter((PhoneNumberFragment) o, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object o) {
            return getPresenter((PhoneNumberFragment) o);
        }

        public PhonePresenterBinding() {
            // The third superclass argument is null, and the class given here must match the cast
            // in setPresenter.
            super("phonePresenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL,
                    null, PhonePresenter.class);
        }

        public void setPresenter(PhoneNumberFragment phoneNumberFragment, com.arellomobile.mvp.MvpPresenter presenter) {
            // Writes the package-visible field directly, so this binder depends on sharing the
            // fragment's package.
            phoneNumberFragment.phonePresenter = (PhonePresenter) presenter;
        }

        public com.arellomobile.mvp.MvpPresenter<?> getPresenter(PhoneNumberFragment phoneNumberFragment) {
            return phoneNumberFragment.getPhonePresenter();
        }
    }

    /**
     * Инъекция презентера в Функциональный фрагмент
     */
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<PhoneNumberFragment>> getPresenterFields() {
        // A new list is built on each call and holds exactly one binding.
        List<com.arellomobile.mvp.presenter.PresenterField<PhoneNumberFragment>> bindings = new ArrayList<>();
        bindings.add(new PhonePresenterBinding());
        return bindings;
    }
}
