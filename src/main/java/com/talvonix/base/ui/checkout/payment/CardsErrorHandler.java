/*
 * Prints the stack trace of any error passed to it; one shared instance serves the cards loading
 * stream.
 */
package com.talvonix.base.ui.checkout.payment;

import io.reactivex.functions.Consumer;

final class CardsErrorHandler<T> implements Consumer<Throwable> {
    public static final CardsErrorHandler INSTANCE = new CardsErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
