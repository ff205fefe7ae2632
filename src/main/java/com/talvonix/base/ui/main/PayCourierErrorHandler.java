/*
 * Error callback for the pay-courier request: it prints the failure's stack trace and does nothing
 * else.
 */
package com.talvonix.base.ui.main;

import io.reactivex.functions.Consumer;

final class PayCourierErrorHandler<T> implements Consumer<Throwable> {
    public static final PayCourierErrorHandler INSTANCE = new PayCourierErrorHandler<>();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
