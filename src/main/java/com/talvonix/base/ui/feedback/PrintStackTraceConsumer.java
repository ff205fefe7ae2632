package com.talvonix.base.ui.feedback;

import io.c.d.d_2;

/**
 * Holds no state, so the single INSTANCE can be shared by every subscription that uses it.
 */
final class PrintStackTraceConsumer<T> implements d_2<Throwable> {
    public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

    @Override
    public final void a(Throwable throwable) {
        throwable.printStackTrace();
    }
}
