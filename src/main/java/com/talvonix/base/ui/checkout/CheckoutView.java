package com.talvonix.base.ui.checkout;

import com.a.a.h;

/**
 * Declares no methods of its own.
 */
public interface CheckoutView extends h {
}
