package com.talvonix.base.injection;

import com.talvonix.base.ui.actions.ActionsFragment;

import dagger.android.AndroidInjector;

public abstract class ComponentActivityModule {

    /**
     * Despite the module name, this injector targets ActionsFragment, not an activity.
     */
    public interface ComponentSubcomponentFactory extends AndroidInjector<ActionsFragment> {
        abstract class ComponentSubcomponentBuilder extends AndroidInjector.Builder<ActionsFragment> {
        }
    }

}
