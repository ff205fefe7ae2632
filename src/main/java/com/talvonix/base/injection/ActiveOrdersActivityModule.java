package com.talvonix.base.injection;

import com.talvonix.base.ui.order.list.ActiveOrdersActivity;

import dagger.android.AndroidInjector;

public abstract class ActiveOrdersActivityModule {

    /**
     * Subcomponent injector for ActiveOrdersActivity, created through the nested
     * AndroidInjector.Builder subclass.
     */
    public interface ActiveOrdersSubcomponentFactory extends AndroidInjector<ActiveOrdersActivity> {
        abstract class ActiveOrdersSubcomponentBuilder extends AndroidInjector.Builder<ActiveOrdersActivity> {
        }
    }
}
