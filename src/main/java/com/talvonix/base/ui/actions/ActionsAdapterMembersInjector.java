/*
 * Writes the PreferenceStore into the adapter's public dataSource field;
 * ActionsAdapterFactory.newInstance calls it right after constructing the adapter.
 */
package com.talvonix.base.ui.actions;

import com.talvonix.base.data.preferences.PreferenceStore;

public final class ActionsAdapterMembersInjector {
  public static void injectDataSource(ActionsAdapter instance, PreferenceStore dataSource) {
    instance.dataSource = dataSource;
  }
}
