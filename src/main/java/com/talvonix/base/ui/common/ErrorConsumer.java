/*
 * Shared RxJava error callback that prints the stack trace of a non-null throwable and ignores
 * null.
 */
package com.talvonix.base.ui.common;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
