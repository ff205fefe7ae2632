/*
 * Declares the injector for SplashActivity, whose nested builder the dependency graph uses to
 * create it per activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class SplashActivityModule {

    public interface SplashSubcomponentFactory extends AndroidInjector<SplashActivity> {
        abstract class SplashSubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}
