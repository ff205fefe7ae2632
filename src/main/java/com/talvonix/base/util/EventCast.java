/*
 * Casts each bus event to the subscriber's type after a null check, turning RxBus's filtered
 * stream into a typed one.
 */
package com.talvonix.base.util;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class EventCast<T, R> implements Function<T, R> {
    public static final EventCast INSTANCE = new EventCast();

    EventCast() {
    }

    @Override
    public final R apply(Object event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // No runtime type check happens here; the result matches only because EventClassFilter has
        // already run.
        return (R) event;
    }
}
