package com.talvonix.base.ui.login.code;

/**
 * Имплементация инжектора зависимостей с презентером
 * {@link CodePresenter}.
 */
public final class CodePresenterInjector {
    /**
     * Assigns the field directly, with no check, so passing null leaves it null.
     */
    public static void injectPresenter(CodeVerificationFragment fragment, CodePresenter presenter) {
        fragment.codeVerificationPresenter = presenter;
    }
}
