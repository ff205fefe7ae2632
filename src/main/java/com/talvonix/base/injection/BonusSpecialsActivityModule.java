/*
 * Declares the injector for BonusSpecialsActivity; the nested builder lets the dependency graph
 * create an injector for each such activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.checkout.specials.BonusSpecialsActivity;

import dagger.android.AndroidInjector;

public abstract class BonusSpecialsActivityModule {

    public interface BonusSpecialsSubcomponentFactory extends AndroidInjector<BonusSpecialsActivity> {
        abstract class BonusSpecialsSubcomponentBuilder extends AndroidInjector.Builder<BonusSpecialsActivity> {}
    }
}
