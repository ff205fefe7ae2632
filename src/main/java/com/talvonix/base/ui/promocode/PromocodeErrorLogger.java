/*
 * RxJava error consumer used by loadPromocodes; it prints the Throwable's stack trace and swallows
 * it.
 */
package com.talvonix.base.ui.promocode;

final class PromocodeErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final PromocodeErrorLogger INSTANCE = new PromocodeErrorLogger();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
