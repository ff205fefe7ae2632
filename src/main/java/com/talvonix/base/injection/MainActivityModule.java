/*
 * Declares the injector for MainActivity; its nested builder is how the dependency graph creates
 * one per activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityModule {

    public interface MainSubcomponentFactory extends AndroidInjector<MainActivity> {
        abstract class MainSubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
