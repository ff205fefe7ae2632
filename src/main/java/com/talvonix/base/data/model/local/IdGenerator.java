/*
 * Hands out process-wide ids: nextId atomically increments one shared counter, so calls from any
 * thread get distinct values, starting at 1.
 */
package com.talvonix.base.data.model.local;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {

    public static final Companion companion = new Companion();
    private static final AtomicInteger counter = new AtomicInteger(0);

    public static final class Companion {
        private Companion() {
        }
        public final int nextId() {
            return counter.incrementAndGet();
        }
    }


}
