package com.talvonix.base.injection.module;

import com.talvonix.base.ui.catalog2.FavoriteFragment;

import dagger.android.AndroidInjector;

public abstract class AddressPickerFragmentModule {

    /**
     * Subcomponent injector for FavoriteFragment, built through the nested builder.
     */
    public interface AddressPickerSubcomponent extends AndroidInjector<FavoriteFragment> {
        abstract class Builder extends AndroidInjector.Builder<FavoriteFragment> {
        }
    }
}
