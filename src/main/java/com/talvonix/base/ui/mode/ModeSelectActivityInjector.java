/*
 * Writes the given presenter straight into the activity's presenter field.
 */
package com.talvonix.base.ui.mode;

public final class ModeSelectActivityInjector {
  public static void setPresenter(ModeSelectActivity instance,
      ModeSelectPresenter presenter) {
    instance.presenter = presenter;
  }
}
