/*
 * Declares the Dagger Android subcomponent that injects CodeVerificationFragment; the module class
 * holds no bindings, only this nested subcomponent and its builder.
 */
package com.talvonix.base.injection.module;

import com.talvonix.base.ui.login.code.CodeVerificationFragment;

import dagger.android.AndroidInjector;

public abstract class LoginPhoneFragmentModule {

    /**
     * Subcomponent injector for CodeVerificationFragment, built through the nested builder.
     */
    public interface LoginPhoneSubcomponent extends AndroidInjector<CodeVerificationFragment> {
        abstract class Builder extends AndroidInjector.Builder<CodeVerificationFragment> {
        }
    }
}
