/*
 * Declares the injector for DeliveryOrderDetailsActivity; its nested builder is how the dependency
 * graph creates an injector for each such activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsActivity;

import dagger.android.AndroidInjector;

public abstract class DeliveryOrderDetailsActivityModule {

    public interface DeliveryOrderDetailsSubcomponentFactory extends AndroidInjector<DeliveryOrderDetailsActivity> {
        abstract class DeliveryOrderDetailsSubcomponentBuilder extends AndroidInjector.Builder<DeliveryOrderDetailsActivity> {
        }
    }
}
