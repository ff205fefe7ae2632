package com.talvonix.base.ui.splash;

import android.content.Intent;

import b.h_2;

/**
 * Intent callback for the splash navigation that leaves the intent unchanged.
 */
final class NoOpIntentAction extends b.d.b.g implements b.d.a.b_2 {

    public static final NoOpIntentAction INSTANCE = new NoOpIntentAction();

    @Override
    public Object a(Object o) {
        accept((Intent) o);
        return h_2.a;
    }

    NoOpIntentAction() {
        super(1);
    }

    /**
     * Only the receiver is checked; nothing is written to the intent.
     */
    public final void accept(Intent $receiver) {
        b.d.b.f.b($receiver, "$receiver");
    }
}
