/*
 * Writes an RxBus directly into a CheckoutPresenter's rxEventBus7 field.
 */
package com.talvonix.base.ui.checkout.bucket;

import com.talvonix.base.util.RxBus;

public  final class CheckoutPresenterSetters {

    public static void setPresenterDependency(CheckoutPresenter target, RxBus value) {
        target.rxEventBus7 = value;
    }

}
