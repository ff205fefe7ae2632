/*
 * Static setter that stores a PreferenceStore in a PromoPositionAdapter's preferencesHelper field
 * for PromocodeFactory.
 */
package com.talvonix.base.ui.promocode;

import com.talvonix.base.data.preferences.PreferenceStore;

public final class PromocodeInjector {

  public static void setDataManager(PromoPositionAdapter adapter, PreferenceStore preferencesHelper) {
    adapter.preferencesHelper = preferencesHelper;
  }
}
