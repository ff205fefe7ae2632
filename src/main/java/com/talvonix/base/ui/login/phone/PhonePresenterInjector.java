package com.talvonix.base.ui.login.phone;

/**
 * Имплементация инжектора зависимостей с презентером
 * класса {@link PhonePresenter}.
 */
public final class PhonePresenterInjector {
    /**
     * Assigns the field directly, with no check, so passing null leaves it null.
     */
    public static void injectPresenter(PhoneNumberFragment fragment, PhonePresenter presenter) {
        fragment.phonePresenter = presenter;
    }
}
