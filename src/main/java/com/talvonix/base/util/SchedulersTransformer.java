/*
 * Returns the shared io-to-main-thread transformer for any element type; the cast changes only the
 * static type, since IoMainTransformer treats every item alike.
 */
package com.talvonix.base.util;

import io.reactivex.ObservableTransformer;

public final class SchedulersTransformer {

    public final static SchedulersTransformer INSTANCE = new SchedulersTransformer();

    public static <T> ObservableTransformer<T, T> getTransformer() {
        return (ObservableTransformer) IoMainTransformer.INSTANCE;
    }

    private SchedulersTransformer() {
    }
}
