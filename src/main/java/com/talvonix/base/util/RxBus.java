/*
 * Event bus for passing objects between classes: post pushes an event into one PublishSubject, and
 * observe returns the part of that stream whose events are of a given class, cast to it.
 * Subscribers see only events posted after they subscribe, since a PublishSubject keeps no past
 * items.
 */
package com.talvonix.base.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Класс реализует возможность межклассовой-коммуникации
 *
 */

public final class RxBus {
    private final PublishSubject<Object> subject;

    public RxBus() {
        PublishSubject<Object> create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create<Any>()");
        this.subject = create;
    }

    public final void post(Object event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // A null event is rejected above; any other event goes straight to every current
        // subscriber, and none if there are no subscribers.
        this.subject.onNext(event);
    }

    public final <T> Observable<T> observe(Class<T> eventClass) {
        Intrinsics.checkParameterIsNotNull(eventClass, "eventClass");
        // Filtering by class must come before the cast, or map would hand subscribers events of
        // the wrong type.
        Observable<T> map = this.subject.filter(new EventClassFilter(eventClass)).map(EventCast.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "mBusSubject\n            …p { event -> event as T }");
        return map;
    }

    /** The same stream under the name the main screen asks for it by. */
    public final <T> Observable<T> toObservable(Class<T> eventClass) {
        return observe(eventClass);
    }
}
