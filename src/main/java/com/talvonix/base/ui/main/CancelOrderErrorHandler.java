/*
 * Error callback for the cancel-order request: it prints the failure's stack trace and does
 * nothing else.
 */
package com.talvonix.base.ui.main;

import io.reactivex.functions.Consumer;

final class CancelOrderErrorHandler<T> implements Consumer<Throwable> {
    public static final CancelOrderErrorHandler INSTANCE = new CancelOrderErrorHandler<>();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
