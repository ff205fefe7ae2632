package com.talvonix.base.injection.module;

import com.talvonix.base.ui.promocode.PromocodeFragment;

import dagger.android.AndroidInjector;

public abstract class CartSheetFragmentModule {

    /**
     * Subcomponent injector for PromocodeFragment, built through the nested builder.
     */
    public interface CartSheetSubcomponent extends AndroidInjector<PromocodeFragment> {
        abstract class Builder extends AndroidInjector.Builder<PromocodeFragment> {
        }
    }
}
