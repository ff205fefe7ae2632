/*
 * Writes the presenter and the adapter directly into GiftActivity's fields; the two setters do not
 * depend on each other.
 */
package com.talvonix.base.ui.gift;

public final class GiftInjector {
    public static void injectPresenter(GiftActivity target, GiftPresenter presenter) {
        target.giftPresenter = presenter;
    }

    public static void injectAdapter(GiftActivity target, GiftAdapter adapter) {
        target.adapter = adapter;
    }
}
