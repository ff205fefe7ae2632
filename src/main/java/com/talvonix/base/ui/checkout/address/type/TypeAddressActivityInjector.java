/*
 * Assigns a given presenter straight to the activity's public field, without the binder.
 */
package com.talvonix.base.ui.checkout.address.type;

public final class TypeAddressActivityInjector {
    public static void injectPresenter(TypeAddressActivity activity, TypeAddressPresenter presenter) {
        activity.presenter = presenter;
    }
}
