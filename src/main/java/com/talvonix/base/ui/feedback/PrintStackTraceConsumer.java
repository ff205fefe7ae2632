/*
 * Rx error handler that only prints the throwable's stack trace; callers share one INSTANCE.
 */
package com.talvonix.base.ui.feedback;

import io.reactivex.functions.Consumer;

final class PrintStackTraceConsumer<T> implements Consumer<Throwable> {
    public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
