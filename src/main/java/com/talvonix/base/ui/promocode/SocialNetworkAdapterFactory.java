/*
 * Dagger factory for SocialNetworkAdapter: each get creates a new adapter and sets its dataManager
 * to the PreferenceStore the provider supplies, via SocialNetworkInjector.
 */
package com.talvonix.base.ui.promocode;

import com.talvonix.base.data.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialNetworkAdapterFactory implements Factory<SocialNetworkAdapter> {

  private Provider<PreferenceStore> dataProvider;

  public SocialNetworkAdapterFactory(Provider<PreferenceStore> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public SocialNetworkAdapter get() {
    return createAdapter();
  }

  public SocialNetworkAdapter createAdapter() {
    return createAdapter(dataProvider);
  }

  /**
   * The provider is asked once per adapter created.
   */
  public static SocialNetworkAdapter createAdapter(Provider<PreferenceStore> dataProvider) {
    SocialNetworkAdapter adapter = newAdapter();
    SocialNetworkInjector.setDataManager(adapter, dataProvider.get());
    return adapter;
  }

  /**
   * Creates the adapter without a PreferenceStore; createAdapter adds it afterwards.
   */
  public static SocialNetworkAdapter newAdapter() {
    return new SocialNetworkAdapter();
  }
}
