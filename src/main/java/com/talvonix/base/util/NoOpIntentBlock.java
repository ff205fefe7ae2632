/*
 * A shared empty Intent block for callers that need one but have nothing to set; invoke rejects
 * only a null intent and always returns Unit.
 */
package com.talvonix.base.util;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntentBlock extends Lambda<Unit> implements Function1<Intent, Unit> {
    public static final NoOpIntentBlock INSTANCE = new NoOpIntentBlock();

    public NoOpIntentBlock() {
        // The 1 given to Lambda is the function's arity, one Intent argument.
        super(1);
    }

    @Override
    public Unit invoke(Intent intent) {
        accept(intent);
        return Unit.INSTANCE;
    }

    public final void accept(Intent receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    }
}
