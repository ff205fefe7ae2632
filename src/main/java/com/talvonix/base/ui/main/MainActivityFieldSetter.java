/*
 * Static helpers that write a presenter and a drawer adapter straight into MainActivity's
 * mainPresenter and mAdapter fields, replacing any value already there.
 */
package com.talvonix.base.ui.main;

public final class MainActivityFieldSetter {

    public static void setPresenter(MainActivity target, OrderPresenter presenter) {
        target.mainPresenter = presenter;
    }

    public static void setDrawerAdapter(MainActivity target, DrawerItemAdapter adapter) {
        target.mAdapter = adapter;
    }
}
