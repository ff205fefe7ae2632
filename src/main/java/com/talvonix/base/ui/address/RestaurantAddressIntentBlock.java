/*
 * A single-argument Kotlin function object, shared through INSTANCE, applied to the intent that
 * starts the main screen.
 */
package com.talvonix.base.ui.address;

import android.content.Intent;

final class RestaurantAddressIntentBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RestaurantAddressIntentBlock INSTANCE = new RestaurantAddressIntentBlock();

    RestaurantAddressIntentBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object intent) {
        a((Intent) intent);
        // invoke casts its argument to Intent and returns Unit, as Function1 requires.
        return kotlin.Unit.INSTANCE;
    }

    // Leaves the intent for the main screen unchanged
    public final void a(Intent intent) {
    }
}
