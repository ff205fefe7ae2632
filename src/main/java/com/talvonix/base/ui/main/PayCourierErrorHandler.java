package com.talvonix.base.ui.main;

import io.c.d.d_2;

/**
 * Shared stateless instance. It only prints the stack trace, so a failed courier payment leaves
 * the view unchanged.
 */
final class PayCourierErrorHandler<T> implements d_2<Throwable> {
    public static final PayCourierErrorHandler INSTANCE = new PayCourierErrorHandler<>();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }
}
