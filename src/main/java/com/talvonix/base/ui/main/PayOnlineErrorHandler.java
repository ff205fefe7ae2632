/*
 * Error callback for the online-payment request: it prints the failure's stack trace and does
 * nothing else.
 */
package com.talvonix.base.ui.main;

import io.reactivex.functions.Consumer;

final class PayOnlineErrorHandler<T> implements Consumer<Throwable> {
    public static final PayOnlineErrorHandler INSTANCE = new PayOnlineErrorHandler<>();

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
