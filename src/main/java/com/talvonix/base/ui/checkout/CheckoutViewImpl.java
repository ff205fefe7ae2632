package com.talvonix.base.ui.checkout;

/**
 * View для корзины
 */
public class CheckoutViewImpl extends com.arellomobile.mvp.viewstate.MvpViewState<CheckoutView> implements CheckoutView {
}
