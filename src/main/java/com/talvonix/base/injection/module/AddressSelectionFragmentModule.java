/*
 * Declares only the injector type for AddressSelectionFragment; the abstract module itself
 * provides nothing.
 */
package com.talvonix.base.injection.module;

import com.talvonix.base.ui.checkout.address.AddressSelectionFragment;

import dagger.android.AndroidInjector;

public abstract class AddressSelectionFragmentModule {

    /**
     * Subcomponent injector for AddressSelectionFragment, built through the nested builder.
     */
    public interface CartSubcomponent extends AndroidInjector<AddressSelectionFragment> {
        /**
         * Its inherited create(fragment) seeds the fragment, then calls build().
         */
        abstract class Builder extends AndroidInjector.Builder<AddressSelectionFragment> {
        }
    }
}
