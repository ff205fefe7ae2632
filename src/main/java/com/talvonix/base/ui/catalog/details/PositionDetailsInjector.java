/*
 * Assigns a given presenter to the presenter field of a PositionDetailsActivity.
 */
package com.talvonix.base.ui.catalog.details;

public final class PositionDetailsInjector {
    public static void injectPresenter(PositionDetailsActivity target, PositionDetailsPresenter presenter) {
        target.presenter = presenter;
    }
}
