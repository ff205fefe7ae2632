/*
 * A one-argument Kotlin function object, shared through INSTANCE, that takes an Intent, checks
 * only that it is non-null and returns Unit.
 */
package com.talvonix.base.ui.splash;

import android.content.Intent;

import kotlin.Unit;

final class NoOpIntentAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NoOpIntentAction INSTANCE = new NoOpIntentAction();

    @Override
    public Object invoke(Object o) {
        // An argument that is not an Intent fails this cast with a ClassCastException.
        accept((Intent) o);
        return Unit.INSTANCE;
    }

    NoOpIntentAction() {
        super(1);
    }

    public final void accept(Intent $receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    }
}
