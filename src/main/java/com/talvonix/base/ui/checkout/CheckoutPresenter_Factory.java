/*
 * Builds CheckoutPresenter instances for Dagger from four providers. get and the instance
 * createPresenter both forward to the static createPresenter. That method constructs the presenter
 * and then sets the preference store, app repository, RxBus and API repository through
 * PresenterInjector, calling each provider's get once. create returns a presenter without any of
 * these set.
 */
package com.talvonix.base.ui.checkout;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class CheckoutPresenter_Factory implements dagger.internal.Factory {
  /**
   * The factory keeps the providers, not their values, so every createPresenter call obtains its
   * dependencies afresh.
   */
  private javax.inject.Provider<PreferenceStore> localRepositoryProvider;

  private javax.inject.Provider<AppRepository> remoteRepositoryProvider;

  private javax.inject.Provider<RxBus> eventBusProvider;

  private javax.inject.Provider<ApiRepository> bucketRepositoryProvider;

  public CheckoutPresenter_Factory(javax.inject.Provider<PreferenceStore> localRepositoryProvider, javax.inject.Provider<AppRepository> remoteRepositoryProvider, javax.inject.Provider<RxBus> eventBusProvider, javax.inject.Provider<ApiRepository> bucketRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.bucketRepositoryProvider = bucketRepositoryProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public CheckoutPresenter createPresenter() {
    return createPresenter(localRepositoryProvider, remoteRepositoryProvider, eventBusProvider, bucketRepositoryProvider);
  }

  public static CheckoutPresenter createPresenter(javax.inject.Provider<PreferenceStore> localRepositoryProvider,
      javax.inject.Provider<AppRepository> remoteRepositoryProvider, javax.inject.Provider<RxBus> eventBusProvider,
      javax.inject.Provider<ApiRepository> bucketRepositoryProvider) {
    // The dependencies are set only after construction, so the no-argument constructor runs
    // without them. startNewOrder relies on the preference helper set on the next line.
    CheckoutPresenter instance = new CheckoutPresenter();
    PresenterInjector.setPreferenceHelper(instance, localRepositoryProvider.get());
    PresenterInjector.setDataManager(instance, remoteRepositoryProvider.get());
    PresenterInjector.setRxEventBus(instance, eventBusProvider.get());
    // ApiRepository goes to setOkHttpManager and AppRepository to setDataManager. Keep this
    // pairing if the arguments are reordered.
    PresenterInjector.setOkHttpManager(instance, bucketRepositoryProvider.get());
    return instance;
  }

  /**
   * Skips all four PresenterInjector setters, unlike createPresenter.
   */
  public static CheckoutPresenter create() {
    return new CheckoutPresenter();
  }
}
