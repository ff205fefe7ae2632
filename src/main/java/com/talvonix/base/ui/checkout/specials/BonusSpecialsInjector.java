/*
 * Writes the given presenter directly into the activity's public presenter field.
 */
package com.talvonix.base.ui.checkout.specials;

public final class BonusSpecialsInjector {
  public static void setPresenter(BonusSpecialsActivity instance, BonusSpecialsPresenter presenter) {
    instance.presenter = presenter;
  }
}
