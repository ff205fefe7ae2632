package com.talvonix.base.ui.checkout;

/**
 * View для корзины
 */
public class CheckoutViewImpl extends com.a.a.b.a_2<CheckoutView> implements CheckoutView {
}
