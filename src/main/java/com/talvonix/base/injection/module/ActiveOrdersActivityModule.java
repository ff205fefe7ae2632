package com.talvonix.base.injection.module;

import com.talvonix.base.ui.order.list.ActiveOrdersActivity;

import dagger.android.AndroidInjector;

public abstract class ActiveOrdersActivityModule {

    /**
     * Subcomponent injector for ActiveOrdersActivity, created through the nested
     * AndroidInjector.Builder subclass.
     */
    public interface ActiveOrdersSubcomponent extends AndroidInjector<ActiveOrdersActivity> {
        abstract class Builder extends AndroidInjector.Builder<ActiveOrdersActivity> {
        }
    }
}
