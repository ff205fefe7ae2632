package com.talvonix.base.ui.city;

/**
 * Shared error handler that only prints the stack trace.
 */
final class StackTracePrinter<T> implements io.c.d.d_2<Throwable> {
    public static final StackTracePrinter printer;
    public void a(Throwable t) {
        t.printStackTrace();
    }

    static {
        printer = new StackTracePrinter();
    }
}
