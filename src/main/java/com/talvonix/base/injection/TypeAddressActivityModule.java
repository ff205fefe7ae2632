/*
 * Declares the injector for TypeAddressActivity; the nested builder lets the dependency graph
 * create one for each such activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.checkout.address.type.TypeAddressActivity;

import dagger.android.AndroidInjector;

public abstract class TypeAddressActivityModule {

    public interface TypeAddressSubcomponentFactory extends AndroidInjector<TypeAddressActivity> {
        abstract class TypeAddressSubcomponentBuilder extends AndroidInjector.Builder<TypeAddressActivity> {
        }
    }

}
