/*
 * Prints the stack trace of any error passed to it; one shared instance handles failures while
 * loading payment types.
 */
package com.talvonix.base.ui.checkout.payment;

import io.reactivex.functions.Consumer;

final class PaymentTypesErrorHandler<T> implements Consumer<Throwable> {
    public static final PaymentTypesErrorHandler INSTANCE = new PaymentTypesErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
