/*
 * Declares the injector for DeliveryTypeActivity, with a nested builder the dependency graph uses
 * to create one per activity instance.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.checkout.delivery.DeliveryTypeActivity;

import dagger.android.AndroidInjector;

public abstract class DeliveryTypeActivityModule {

    public interface DeliveryTypeSubcomponentFactory extends AndroidInjector<DeliveryTypeActivity> {
        abstract class DeliveryTypeSubcomponentBuilder extends AndroidInjector.Builder<DeliveryTypeActivity> {
        }
    }
}
