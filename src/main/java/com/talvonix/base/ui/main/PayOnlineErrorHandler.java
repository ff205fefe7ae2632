package com.talvonix.base.ui.main;

import io.c.d.d_2;

/**
 * Shared stateless instance. It only prints the stack trace, so a failed online payment leaves the
 * view unchanged.
 */
final class PayOnlineErrorHandler<T> implements d_2<Throwable> {
    public static final PayOnlineErrorHandler INSTANCE = new PayOnlineErrorHandler<>();

    @Override
    public final void a(Throwable error) {
        error.printStackTrace();
    }
}
