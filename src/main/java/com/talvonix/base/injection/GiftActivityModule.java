/*
 * Declares the injector for GiftActivity, whose nested builder the dependency graph uses to create
 * it per activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.gift.GiftActivity;

import dagger.android.AndroidInjector;

public abstract class GiftActivityModule {

    public interface GiftSubcomponentFactory extends AndroidInjector<GiftActivity> {
        abstract class GiftSubcomponentBuilder extends AndroidInjector.Builder<GiftActivity> {
        }
    }
}
