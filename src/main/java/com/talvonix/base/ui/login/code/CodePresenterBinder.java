package com.talvonix.base.ui.login.code;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Привязка презентера {@link CodePresenter} к {@link CodeVerificationFragment}.
 */
public class CodePresenterBinder extends i<CodeVerificationFragment> {
    /**
     * Reads and writes CodeVerificationFragment.codeVerificationPresenter, and the cast means the
     * presenter passed in must be a CodePresenter.
     */
    public class CodePresenterBinding extends com.a.a.a.a_2 {
        @Override
        public void a(Object o, com.a.a.f presenter) {
            setPresenter((CodeVerificationFragment) o, presenter);
        }

        @Override
        public com.a.a.f b(Object o) {
            return getPresenter((CodeVerificationFragment) o);
        }

        public CodePresenterBinding() {
            // The tag "codeVerificationPresenter" identifies this binding, and CodePresenter.class
            // is the type it holds.
            super("codeVerificationPresenter", com.a.a.a.b_2.LOCAL, null, CodePresenter.class);
        }

        public void setPresenter(CodeVerificationFragment codeVerificationFragment, com.a.a.f presenter) {
            codeVerificationFragment.codeVerificationPresenter = (CodePresenter) presenter;
        }

        public com.a.a.f<?> getPresenter(CodeVerificationFragment codeVerificationFragment) {
            // The getter here is getPresenter, not a field-named getter like the phone binding
            // uses.
            return codeVerificationFragment.getPresenter();
        }
    }

    /**
     * Инъекция презентера в Функциональный фрагмент
     */
    @Override
    public List<com.a.a.a.a_2<CodeVerificationFragment>> a() {
        // There is exactly one binding, because the fragment has one presenter field.
        List<com.a.a.a.a_2<CodeVerificationFragment>> bindings = new ArrayList<>();
        bindings.add(new CodePresenterBinder.CodePresenterBinding());
        return bindings;
    }
}
