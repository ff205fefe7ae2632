package com.talvonix.base.ui.checkout;

/**
 * View для корзины
 */
public class CheckoutViewImpl extends com.talvonix.base.ui.common.MoxyViewState<CheckoutView> implements CheckoutView {
}
