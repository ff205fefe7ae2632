package com.talvonix.base.injection.module;

import com.talvonix.base.ui.web.PageFragment;

import dagger.android.AndroidInjector;

public abstract class WebFragmentModule {

    /**
     * Subcomponent injector for the web-page fragment (PageFragment), built through the nested builder.
     */
    public interface WebFragmentSubcomponent extends AndroidInjector<PageFragment> {
        abstract class Builder extends AndroidInjector.Builder<PageFragment> {
        }
    }
}
