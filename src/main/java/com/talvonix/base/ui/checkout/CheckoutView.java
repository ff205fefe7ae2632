/*
 * Checkout view contract that declares no methods of its own beyond MvpView.
 */
package com.talvonix.base.ui.checkout;

import com.arellomobile.mvp.MvpView;

public interface CheckoutView extends MvpView {
}
