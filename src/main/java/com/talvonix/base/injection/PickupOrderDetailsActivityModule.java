/*
 * Declares the injector for PickupOrderDetailsActivity; the nested builder lets the dependency
 * graph create an injector for each such activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.order.details.pickup.PickupOrderDetailsActivity;

import dagger.android.AndroidInjector;

public abstract class PickupOrderDetailsActivityModule {

    public interface PickupOrderDetailsSubcomponentFactory extends AndroidInjector<PickupOrderDetailsActivity> {
        abstract class PickupOrderDetailsSubcomponentBuilder extends AndroidInjector.Builder<PickupOrderDetailsActivity> {
        }
    }
}
