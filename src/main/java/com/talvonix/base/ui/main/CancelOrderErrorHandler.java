package com.talvonix.base.ui.main;

import io.c.d.d_2;

/**
 * Shared stateless instance. It only prints the stack trace, so a failed cancel leaves the view
 * unchanged.
 */
final class CancelOrderErrorHandler<T> implements d_2<Throwable> {
    public static final CancelOrderErrorHandler INSTANCE = new CancelOrderErrorHandler<>();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }
}
