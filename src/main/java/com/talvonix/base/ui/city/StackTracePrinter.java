/*
 * RxJava error consumer that prints a throwable's stack trace; the static initializer creates one
 * shared instance in printer.
 */
package com.talvonix.base.ui.city;

final class StackTracePrinter<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final StackTracePrinter printer;
    public void accept(Throwable t) {
        t.printStackTrace();
    }

    static {
        printer = new StackTracePrinter();
    }
}
