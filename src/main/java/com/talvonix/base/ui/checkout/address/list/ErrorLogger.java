/*
 * Shared Throwable consumer that only prints the stack trace; AddressListPresenter uses its single
 * instance as the delete error handler.
 */
package com.talvonix.base.ui.checkout.address.list;

import io.reactivex.functions.Consumer;

final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    ErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
