/*
 * Builds ActionsAdapter instances for Dagger: get and createAdapter construct an adapter and set
 * its PreferenceStore from the stored provider through ActionsAdapterMembersInjector. create
 * returns an adapter without that injection.
 */
package com.talvonix.base.ui.actions;

import dagger.internal.Factory;
import com.talvonix.base.data.preferences.PreferenceStore;

import javax.inject.Provider;

public final class ActionsAdapterFactory implements Factory<ActionsAdapter> {
  private Provider<PreferenceStore> dataSourceProvider;

  /**
   * get and createAdapter need the provider that only the other constructor sets.
   */
  public ActionsAdapterFactory() {
  }

  public ActionsAdapterFactory(Provider<PreferenceStore> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ActionsAdapter get() {
    return createAdapter();
  }

  public ActionsAdapter createAdapter() {
    return newInstance(dataSourceProvider);
  }

  public static ActionsAdapter newInstance(Provider<PreferenceStore> dataSourceProvider) {
    ActionsAdapter instance = new ActionsAdapter();
    // The provider's get is called once for each adapter built.
    ActionsAdapterMembersInjector.injectDataSource(instance, dataSourceProvider.get());
    return instance;
  }

  public static ActionsAdapter create() {
    return new ActionsAdapter();
  }
}
