/*
 * Dagger factory for AddressSelectionPresenter. get delegates to createPresenter, which passes the
 * four stored providers to newInstance. newInstance constructs the presenter and then sets its
 * preference helper, data manager, event bus and OkHttp manager through PresenterInjector, pulling
 * one value from each provider.
 */
package com.talvonix.base.ui.checkout.address.pickup;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class AddressSelectionPresenterFactory implements dagger.internal.Factory {
  private javax.inject.Provider<PreferenceStore> dataProvider;

  private javax.inject.Provider<AppRepository> repositoryProvider;

  private javax.inject.Provider<RxBus> settingsProvider;

  private javax.inject.Provider<ApiRepository> cacheProvider;

  public AddressSelectionPresenterFactory(javax.inject.Provider<PreferenceStore> dataProvider, javax.inject.Provider<AppRepository> repositoryProvider, javax.inject.Provider<RxBus> settingsProvider, javax.inject.Provider<ApiRepository> cacheProvider) {
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public AddressSelectionPresenter createPresenter() {
    return newInstance(dataProvider, repositoryProvider, settingsProvider, cacheProvider);
  }

  public static AddressSelectionPresenter newInstance(
      javax.inject.Provider<PreferenceStore> dataProvider,
      javax.inject.Provider<AppRepository> repositoryProvider,
      javax.inject.Provider<RxBus> settingsProvider,
      javax.inject.Provider<ApiRepository> cacheProvider) {
    AddressSelectionPresenter instance = new AddressSelectionPresenter();
    // Each setter gets a fresh provider.get() result: settingsProvider supplies the RxBus and
    // cacheProvider the ApiRepository.
    PresenterInjector.setPreferenceHelper(instance, dataProvider.get());
    PresenterInjector.setDataManager(instance, repositoryProvider.get());
    PresenterInjector.setRxEventBus(instance, settingsProvider.get());
    PresenterInjector.setOkHttpManager(instance, cacheProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with no PresenterInjector setter applied, unlike newInstance.
   */
  public static AddressSelectionPresenter create() {
    return new AddressSelectionPresenter();
  }
}
