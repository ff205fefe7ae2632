/*
 * Declares the injector for SelectCityActivity, with a nested builder the dependency graph uses to
 * create one per activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.city.SelectCityActivity;

import dagger.android.AndroidInjector;

public abstract class SelectCityActivityModule {

    public interface SelectCitySubcomponentFactory extends AndroidInjector<SelectCityActivity> {
        abstract class SelectCitySubcomponentBuilder extends AndroidInjector.Builder<SelectCityActivity> {
        }
    }
}
