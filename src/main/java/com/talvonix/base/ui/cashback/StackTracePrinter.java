/*
 * Error callback that prints each Throwable's stack trace; one shared INSTANCE serves
 * CashbackPresenter.loadTransactions.
 */
package com.talvonix.base.ui.cashback;

final class StackTracePrinter<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
