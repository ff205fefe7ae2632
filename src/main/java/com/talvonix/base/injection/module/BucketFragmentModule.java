package com.talvonix.base.injection.module;

import com.talvonix.base.ui.checkout.bucket.BucketFragment;

import dagger.android.AndroidInjector;

public abstract class BucketFragmentModule {

    /**
     * Subcomponent injector for BucketFragment, built through the nested builder.
     */
    public interface BucketFragmentSubcomponent extends AndroidInjector<BucketFragment> {
        abstract class Builder extends AndroidInjector.Builder<BucketFragment> {
        }
    }
}
