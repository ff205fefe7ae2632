/*
 * Error callback for the pay-by-card-to-courier request: it only prints the failure's stack trace.
 */
package com.talvonix.base.ui.main;

import io.reactivex.functions.Consumer;

final class PayCourierCardErrorHandler<T> implements Consumer<Throwable> {
    public static final PayCourierCardErrorHandler INSTANCE = new PayCourierCardErrorHandler<>();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
