package com.talvonix.base.injection.module;

import com.talvonix.base.ui.catalog3.SectionFragment;

import dagger.android.AndroidInjector;

public abstract class SplashFragmentModule {

    /**
     * Subcomponent injector for SectionFragment, built through the nested builder.
     */
    public interface SplashSubcomponent extends AndroidInjector<SectionFragment> {
        abstract class Builder extends AndroidInjector.Builder<SectionFragment> {
        }
    }
}
