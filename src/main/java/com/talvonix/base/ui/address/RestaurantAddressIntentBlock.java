package com.talvonix.base.ui.address;

import android.content.Intent;

/**
 * A single shared instance is used by the address screen. The constructor passes 1 to the
 * superclass.
 */
final class RestaurantAddressIntentBlock extends b.d.b.g implements b.d.a.b_2 {
    public static final RestaurantAddressIntentBlock INSTANCE = new RestaurantAddressIntentBlock();

    RestaurantAddressIntentBlock() {
        super(1);
    }

    @Override
    public Object a(Object intent) {
        // The generic entry casts its argument. A non-Intent argument throws ClassCastException.
        a((Intent) intent);
        return b.h_2.a;
    }

    // Leaves the intent for the main screen unchanged
    public final void a(Intent intent) {
    }
}
