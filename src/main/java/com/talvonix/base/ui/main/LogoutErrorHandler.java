/*
 * Error callback for the logout request: it prints the failure's stack trace and does nothing
 * else.
 */
package com.talvonix.base.ui.main;

import io.reactivex.functions.Consumer;

final class LogoutErrorHandler<T> implements Consumer<Throwable> {
    public static final LogoutErrorHandler INSTANCE = new LogoutErrorHandler<>();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
