package com.talvonix.base.ui.promocode;

/**
 * Only prints the stack trace to standard error. The view is not told about the failure.
 */
final class PromocodeErrorLogger<T> implements io.c.d.d_2<Throwable> {
    public static final PromocodeErrorLogger INSTANCE = new PromocodeErrorLogger();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
    }
}
