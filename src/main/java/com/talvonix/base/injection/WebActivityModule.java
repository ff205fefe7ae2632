/*
 * Declares the injector for WebActivity, with a nested builder through which the dependency graph
 * creates it.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.web.WebActivity;

import dagger.android.AndroidInjector;

public abstract class WebActivityModule {

    public interface WebSubcomponentFactory extends AndroidInjector<WebActivity> {
        abstract class WebSubcomponentBuilder extends AndroidInjector.Builder<WebActivity> {
        }
    }
}
