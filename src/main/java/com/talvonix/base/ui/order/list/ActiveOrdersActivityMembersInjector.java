/*
 * Assigns the presenter and the adapter straight into an ActiveOrdersActivity's public fields;
 * both must be set before the activity's initViews runs.
 */
package com.talvonix.base.ui.order.list;

public final class ActiveOrdersActivityMembersInjector {
    public static void setPresenter(ActiveOrdersActivity instance, ActiveOrdersPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setAdapter(ActiveOrdersActivity instance, ActiveOrdersAdapter adapter) {
        instance.activeOrdersAdapter = adapter;
    }
}
