/*
 * Assigns a BonusPaymentPresenter straight into the activity's presenter field, so that field must
 * be reachable from this package.
 */
package com.talvonix.base.ui.checkout.bonus;

public final class BonusPaymentInjector {
    public static void setPresenter(BonusPaymentActivity target, BonusPaymentPresenter presenter) {
        target.presenter = presenter;
    }
}
