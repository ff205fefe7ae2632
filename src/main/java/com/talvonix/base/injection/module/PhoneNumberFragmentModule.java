package com.talvonix.base.injection.module;

import com.talvonix.base.ui.login.phone.PhoneNumberFragment;

import dagger.android.AndroidInjector;

public abstract class PhoneNumberFragmentModule {

    /**
     * Subcomponent injector for PhoneNumberFragment, built through the nested builder.
     */
    public interface PhoneNumberFragmentSubcomponent extends AndroidInjector<PhoneNumberFragment> {
        abstract class Builder extends AndroidInjector.Builder<PhoneNumberFragment> {
        }
    }
}
