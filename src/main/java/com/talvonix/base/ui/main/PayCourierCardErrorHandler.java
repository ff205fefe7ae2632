package com.talvonix.base.ui.main;

import io.c.d.d_2;

/**
 * Shared stateless instance. It only prints the stack trace, so a failed card payment leaves the
 * view unchanged.
 */
final class PayCourierCardErrorHandler<T> implements d_2<Throwable> {
    public static final PayCourierCardErrorHandler INSTANCE = new PayCourierCardErrorHandler<>();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }
}
