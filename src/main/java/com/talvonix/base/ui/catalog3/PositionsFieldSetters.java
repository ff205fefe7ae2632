/*
 * Writes the presenter and the adapter straight into a SectionFragment's fields; setRouter stores
 * its argument in mAdapter.
 */
package com.talvonix.base.ui.catalog3;

public final class PositionsFieldSetters {
    public static void setPresenter(SectionFragment instance, PositionsPresenter arg) {
        instance.presenter = arg;
    }

    public static void setRouter(SectionFragment instance, PositionAdapter arg) {
        instance.mAdapter = arg;
    }
}
