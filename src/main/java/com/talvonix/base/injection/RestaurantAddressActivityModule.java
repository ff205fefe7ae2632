/*
 * Declares the injector for RestaurantAddressActivity; its nested builder is how the dependency
 * graph creates an injector for each such activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.address.RestaurantAddressActivity;

import dagger.android.AndroidInjector;

public abstract class RestaurantAddressActivityModule {

    public interface RestaurantAddressSubcomponentFactory extends AndroidInjector<RestaurantAddressActivity> {
        abstract class RestaurantAddressSubcomponentBuilder extends AndroidInjector.Builder<RestaurantAddressActivity> {
        }
    }
}
