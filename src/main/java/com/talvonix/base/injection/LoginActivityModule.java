/*
 * Declares the injector for LoginActivity, with a nested builder through which the dependency
 * graph creates it per activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

public abstract class LoginActivityModule {

    public interface LoginSubcomponentFactory extends AndroidInjector<LoginActivity> {
        abstract class LoginSubcomponentBuilder extends AndroidInjector.Builder<LoginActivity> {
        }
    }
}
