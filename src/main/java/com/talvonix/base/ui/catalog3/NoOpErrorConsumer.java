/*
 * Error handler that ignores every Throwable passed to it; one shared INSTANCE is used.
 */
package com.talvonix.base.ui.catalog3;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T>
implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    NoOpErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}
