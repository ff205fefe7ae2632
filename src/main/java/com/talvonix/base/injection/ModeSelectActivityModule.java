/*
 * Declares the injector for ModeSelectActivity, with a nested builder the dependency graph uses to
 * create one per activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.mode.ModeSelectActivity;

import dagger.android.AndroidInjector;

public abstract class ModeSelectActivityModule {

    public interface ModeSelectSubcomponentFactory extends AndroidInjector<ModeSelectActivity> {
        abstract class ModeSelectSubcomponentBuilder extends AndroidInjector.Builder<ModeSelectActivity> {
        }
    }
}
