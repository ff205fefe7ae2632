/*
 * Declares only the injector type for VerticalCatalogFragment; the abstract module itself provides
 * nothing.
 */
package com.talvonix.base.injection.module;

import com.talvonix.base.ui.catalog.items.VerticalCatalogFragment;

import dagger.android.AndroidInjector;

public abstract class CatalogFragmentModule {

    /**
     * Subcomponent injector for VerticalCatalogFragment, built through the nested builder.
     */
    public interface CatalogSubcomponent extends AndroidInjector<VerticalCatalogFragment> {
        /**
         * Its inherited create(fragment) seeds the fragment, then calls build().
         */
        abstract class Builder extends AndroidInjector.Builder<VerticalCatalogFragment> {
        }
    }
}
