/*
 * Declares only the injector type for AddressListFragment; the abstract module itself provides
 * nothing.
 */
package com.talvonix.base.injection.module;

import com.talvonix.base.ui.checkout.address.list.AddressListFragment;

import dagger.android.AndroidInjector;

public abstract class AddressDetailFragmentModule {

    /**
     * Subcomponent injector for AddressListFragment, built through the nested builder.
     */
    public interface AddressDetailSubcomponent extends AndroidInjector<AddressListFragment> {
        /**
         * Its inherited create(fragment) seeds the fragment, then calls build().
         */
        abstract class Builder extends AndroidInjector.Builder<AddressListFragment> {
        }
    }
}
