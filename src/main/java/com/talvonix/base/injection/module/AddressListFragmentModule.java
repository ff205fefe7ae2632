/*
 * Declares only the injector type for PickupAddressFragment; the abstract module itself provides
 * nothing.
 */
package com.talvonix.base.injection.module;

import com.talvonix.base.ui.checkout.address.pickup.PickupAddressFragment;

import dagger.android.AndroidInjector;

public abstract class AddressListFragmentModule {

    /**
     * Subcomponent injector for PickupAddressFragment, built through the nested builder.
     */
    public interface AddressSubcomponent extends AndroidInjector<PickupAddressFragment> {
        /**
         * Its inherited create(fragment) seeds the fragment, then calls build().
         */
        abstract class Builder extends AndroidInjector.Builder<PickupAddressFragment> {
        }
    }
}
