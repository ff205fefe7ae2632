package com.talvonix.base.injection.module;

import com.talvonix.base.ui.promocodes.PromocodesFragment;

import dagger.android.AndroidInjector;

public abstract class MainFragmentModule {

    /**
     * Subcomponent injector for PromocodesFragment, built through the nested builder.
     */
    public interface MainSubcomponent extends AndroidInjector<PromocodesFragment> {
        abstract class Builder extends AndroidInjector.Builder<PromocodesFragment> {
        }
    }
}
