package com.talvonix.base.injection.module;

import com.talvonix.base.ui.checkout.bucket.BucketFragment;

import dagger.android.AndroidInjector;

public abstract class CheckoutFragmentModule {

    /**
     * Subcomponent injector for BucketFragment, built through the nested builder.
     */
    public interface CheckoutFragmentSubcomponent extends AndroidInjector<BucketFragment> {
        abstract class Builder extends AndroidInjector.Builder<BucketFragment> {
        }
    }
}
