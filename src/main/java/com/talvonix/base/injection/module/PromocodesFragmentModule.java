package com.talvonix.base.injection.module;

import com.talvonix.base.ui.promocodes.PromocodesFragment;

import dagger.android.AndroidInjector;

public abstract class PromocodesFragmentModule {

    /**
     * Subcomponent injector for PromocodesFragment, built through the nested builder.
     */
    public interface PromocodesFragmentSubcomponent extends AndroidInjector<PromocodesFragment> {
        abstract class Builder extends AndroidInjector.Builder<PromocodesFragment> {
        }
    }
}
