/*
 * Dagger factory that builds a CheckoutPresenter and fills its four base-presenter dependencies.
 * get() passes the stored providers to newInstance. newInstance constructs the presenter, takes
 * one value from each provider and hands it to the matching PresenterInjector setter before
 * returning. create() only constructs it and sets none of the four.
 */
package com.talvonix.base.ui.checkout.navigation;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class CheckoutPresenterFactory implements dagger.internal.Factory<CheckoutPresenter> {
  /**
   * Supplies the PreferenceStore that newInstance passes to setPreferenceHelper.
   */
  private javax.inject.Provider<PreferenceStore> dataManagerProvider;

  /**
   * Supplies the AppRepository that newInstance passes to setDataManager.
   */
  private javax.inject.Provider<AppRepository> repositoryProvider;

  /**
   * Supplies the RxBus that newInstance passes to setRxEventBus.
   */
  private javax.inject.Provider<RxBus> schedulerProvider;

  /**
   * Supplies the ApiRepository that newInstance passes to setOkHttpManager.
   */
  private javax.inject.Provider<ApiRepository> storeProvider;

  public CheckoutPresenterFactory(
      javax.inject.Provider<PreferenceStore> dataManagerProvider, javax.inject.Provider<AppRepository> repositoryProvider, javax.inject.Provider<RxBus> schedulerProvider, javax.inject.Provider<ApiRepository> storeProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.storeProvider = storeProvider;
  }

  public CheckoutPresenter get() {
    return newInstance(dataManagerProvider, repositoryProvider, schedulerProvider, storeProvider);
  }

  public static CheckoutPresenter newInstance(
      javax.inject.Provider<PreferenceStore> dataManagerProvider, javax.inject.Provider<AppRepository> repositoryProvider, javax.inject.Provider<RxBus> schedulerProvider, javax.inject.Provider<ApiRepository> storeProvider) {
    // Each provider's get() is called once here, in the order preferences, repository, bus, API
    // repository.
    CheckoutPresenter presenter = new CheckoutPresenter();
    PresenterInjector.setPreferenceHelper(presenter, dataManagerProvider.get());
    PresenterInjector.setDataManager(presenter, repositoryProvider.get());
    PresenterInjector.setRxEventBus(presenter, schedulerProvider.get());
    PresenterInjector.setOkHttpManager(presenter, storeProvider.get());
    return presenter;
  }

  /**
   * Returns a presenter whose four injected dependencies are all unset.
   */
  public static CheckoutPresenter create() {
    return new CheckoutPresenter();
  }
}
