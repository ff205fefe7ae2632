/*
 * Declares only the injector type for HorizontalCatalogFragment; the abstract module itself
 * provides nothing at all.
 */
package com.talvonix.base.injection.module;

import com.talvonix.base.ui.catalog.bucket.HorizontalCatalogFragment;

import dagger.android.AndroidInjector;

public abstract class CatalogListFragmentModule {

    /**
     * Subcomponent injector for HorizontalCatalogFragment, built through the nested builder.
     */
    public interface CatalogListSubcomponent extends AndroidInjector<HorizontalCatalogFragment> {
        /**
         * Its inherited create(fragment) seeds the fragment, then calls build().
         */
        abstract class Builder extends AndroidInjector.Builder<HorizontalCatalogFragment> {
        }
    }
}
