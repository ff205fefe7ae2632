/*
 * Dagger factory for PromoPositionAdapter: each get builds a new adapter and gives it the
 * PreferenceStore currently supplied by the provider, through PromocodeInjector.
 */
package com.talvonix.base.ui.promocode;

import com.talvonix.base.data.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromocodeFactory implements Factory<PromoPositionAdapter> {

  private Provider<PreferenceStore> dataProvider;

  public PromocodeFactory(Provider<PreferenceStore> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public PromoPositionAdapter get() {
    return createPresenter();
  }

  public PromoPositionAdapter createPresenter() {
    return createPresenter(dataProvider);
  }

  /**
   * Provider.get is called once per adapter, so whether adapters share one store depends on how
   * that provider is scoped.
   */
  public static PromoPositionAdapter createPresenter(Provider<PreferenceStore> dataProvider) {
    PromoPositionAdapter adapter = newPresenter();
    PromocodeInjector.setDataManager(adapter, dataProvider.get());
    return adapter;
  }

  public static PromoPositionAdapter newPresenter() {
    return new PromoPositionAdapter();
  }
}
