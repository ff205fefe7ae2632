/*
 * Writes a presenter directly into a fragment's presenter field.
 */
package com.talvonix.base.ui.checkout.navigation;

public final class PresenterFieldSetter {

    public static void setPresenter(CheckoutFragment fragment, CheckoutPresenter presenter) {
        fragment.presenter = presenter;
    }
}
