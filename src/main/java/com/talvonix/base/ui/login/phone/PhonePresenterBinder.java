package com.talvonix.base.ui.login.phone;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Привязка презентера {@link PhonePresenter} к {@link PhoneNumberFragment}.
 */
public class PhonePresenterBinder extends i<PhoneNumberFragment> {
    /**
     * Reads and writes PhoneNumberFragment.phonePresenter, and the cast means the presenter passed
     * in must be a PhonePresenter.
     */
    public class PhonePresenterBinding
            extends com.a.a.a.a_2 {
        @Override
        public void a(Object o, com.a.a.f presenter) {
            setPresenter((PhoneNumberFragment) o, presenter);
        }

        @Override
        public com.a.a.f b(Object o) {
            return getPresenter((PhoneNumberFragment) o);
        }

        public PhonePresenterBinding() {
            // The tag "phonePresenter" identifies this binding, and PhonePresenter.class is the
            // type it holds.
            super("phonePresenter", com.a.a.a.b_2.LOCAL,
                    null, PhonePresenter.class);
        }

        public void setPresenter(PhoneNumberFragment phoneNumberFragment, com.a.a.f presenter) {
            phoneNumberFragment.phonePresenter = (PhonePresenter) presenter;
        }

        public com.a.a.f<?> getPresenter(PhoneNumberFragment phoneNumberFragment) {
            return phoneNumberFragment.getPhonePresenter();
        }
    }

    /**
     * Инъекция презентера в Функциональный фрагмент
     */
    @Override
    public List<com.a.a.a.a_2<PhoneNumberFragment>> a() {
        // There is exactly one binding, because the fragment has one presenter field.
        List<com.a.a.a.a_2<PhoneNumberFragment>> bindings = new ArrayList<>();
        bindings.add(new PhonePresenterBinding());
        return bindings;
    }
}
