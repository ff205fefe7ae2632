/*
 * Lets the MVP library write and read the CodePresenter field of CodeVerificationFragment.
 * getPresenterFields returns a new list holding one CodePresenterBinding. That binding registers
 * the tag, LOCAL type and presenter class with its superclass. bind writes the given presenter
 * into the fragment, and providePresenter reads it back through the fragment's getter.
 */
package com.talvonix.base.ui.login.code;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Привязка презентера {@link CodePresenter} к {@link CodeVerificationFragment}.
 */
public class CodePresenterBinder extends PresenterBinder<CodeVerificationFragment> {
    /**
     * Both overrides take a plain Object and cast it to CodeVerificationFragment, so any other
     * object passed in throws ClassCastException.
     */
    public class CodePresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
        @Override
        public void bind(Object o, com.arellomobile.mvp.MvpPresenter presenter) {
            setPresenter((CodeVerificationFragment) o, presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object o) {
            return getPresenter((CodeVerificationFragment) o);
        }

        public CodePresenterBinding() {
            // Uses the tag "codeVerificationPresenter", LOCAL type, a null third argument and
            // CodePresenter.class; the class must match the cast in setPresenter.
            super("codeVerificationPresenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, CodePresenter.class);
        }

        public void setPresenter(CodeVerificationFragment codeVerificationFragment, com.arellomobile.mvp.MvpPresenter presenter) {
            // Writes the package-visible field directly, which is why the binder has to live in
            // the fragment's package.
            codeVerificationFragment.codeVerificationPresenter = (CodePresenter) presenter;
        }

        public com.arellomobile.mvp.MvpPresenter<?> getPresenter(CodeVerificationFragment codeVerificationFragment) {
            return codeVerificationFragment.getCodeVerificationPresenter();
        }
    }

    /**
     * Инъекция презентера в Функциональный фрагмент
     */
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<CodeVerificationFragment>> getPresenterFields() {
        // A new list is built on each call and holds exactly one binding, because the fragment has
        // one presenter field.
        List<com.arellomobile.mvp.presenter.PresenterField<CodeVerificationFragment>> bindings = new ArrayList<>();
        bindings.add(new CodePresenterBinder.CodePresenterBinding());
        return bindings;
    }
}
