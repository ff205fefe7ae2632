/*
 * Declares the injector for PositionDetailsActivity, with a nested builder the dependency graph
 * uses to create one for each such activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.catalog.details.PositionDetailsActivity;

import dagger.android.AndroidInjector;

public abstract class PositionDetailsActivityModule {

    public interface PositionDetailsSubcomponentFactory extends AndroidInjector<PositionDetailsActivity> {
        abstract class PositionDetailsSubcomponentBuilder extends AndroidInjector.Builder<PositionDetailsActivity> {
        }
    }
}
