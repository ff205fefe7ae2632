package com.talvonix.base.ui.main;

import io.c.d.d_2;

/**
 * Shared stateless instance. It only prints the stack trace, so a failed logout leaves the view
 * unchanged.
 */
final class LogoutErrorHandler<T> implements d_2<Throwable> {
    public static final LogoutErrorHandler INSTANCE = new LogoutErrorHandler<>();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }
}
