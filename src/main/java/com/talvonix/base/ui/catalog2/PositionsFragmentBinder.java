package com.talvonix.base.ui.catalog2;

import com.talvonix.base.ui.catalog3.PositionAdapter;
import com.talvonix.base.util.RxBus;

/**
 * Static setters that write FavoriteFragment fields directly. Those fields must not be private for
 * this class to compile.
 */
public final class PositionsFragmentBinder {
    /**
     *  Static setter for the presenter field
     */
    public static void setPresenter(FavoriteFragment instance, CatalogPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     *  Static setter for the adapter field
     */
    public static void setFilter(FavoriteFragment instance, PositionAdapter filter) {
        instance.mAdapter = filter;
    }

    /**
     *  Static setter for the event bus field
     */
    public static void setPreferences(FavoriteFragment instance, RxBus preferences) {
        // This setter writes the mRxEventBus field, whatever its name suggests.
        instance.mRxEventBus = preferences;
    }
}
