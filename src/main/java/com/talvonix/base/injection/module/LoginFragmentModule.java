package com.talvonix.base.injection.module;

import com.talvonix.base.ui.login.phone.PhoneNumberFragment;

import dagger.android.AndroidInjector;

public abstract class LoginFragmentModule {

    /**
     * Subcomponent injector for PhoneNumberFragment, built through the nested builder.
     */
    public interface LoginSubcomponent extends AndroidInjector<PhoneNumberFragment> {
        abstract class Builder extends AndroidInjector.Builder<PhoneNumberFragment> {
        }
    }
}
