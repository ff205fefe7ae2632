/*
 * Declares only the injector type for ActionsFragment; the abstract module has no provider
 * methods.
 */
package com.talvonix.base.injection.module;

import com.talvonix.base.ui.actions.ActionsFragment;

import dagger.android.AndroidInjector;

public abstract class ActionsFragmentModule {

    /**
     * This injector targets ActionsFragment.
     */
    public interface ComponentSubcomponentFactory extends AndroidInjector<ActionsFragment> {
        /**
         * Adds nothing: seedInstance and build come from AndroidInjector.Builder.
         */
        abstract class ComponentSubcomponentBuilder extends AndroidInjector.Builder<ActionsFragment> {
        }
    }

}
