/*
 * Lets through only events that are instances of the stored class, subclasses included, so that
 * RxBus.observe can pick one event type out of its shared stream.
 */
package com.talvonix.base.util;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class EventClassFilter<T> implements Predicate<Object> {
    final Class eventClass;

    EventClassFilter(Class cls) {
        this.eventClass = cls;
    }

    @Override
    public final boolean test(Object event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        return this.eventClass.isInstance(event);
    }
}
