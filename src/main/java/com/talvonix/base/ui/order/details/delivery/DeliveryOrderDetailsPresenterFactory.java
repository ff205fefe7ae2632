/*
 * Dagger factory for DeliveryOrderDetailsPresenter. It keeps four providers from its constructor;
 * get and createPresenter delegate to newInstance, which makes a new presenter and sets one value
 * from each provider on it through PresenterInjector. createEmptyPresenter gives the bare
 * presenter without any of these values.
 */
package com.talvonix.base.ui.order.details.delivery;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class DeliveryOrderDetailsPresenterFactory implements dagger.internal.Factory {
  private javax.inject.Provider<PreferenceStore> dataManagerProvider;

  private javax.inject.Provider<AppRepository> remoteDataProvider;

  private javax.inject.Provider<RxBus> schedulerProvider;

  private javax.inject.Provider<ApiRepository> orderProvider;

  public DeliveryOrderDetailsPresenterFactory(javax.inject.Provider<PreferenceStore> dataManagerProvider, javax.inject.Provider<AppRepository> remoteDataProvider, javax.inject.Provider<RxBus> schedulerProvider, javax.inject.Provider<ApiRepository> orderProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.remoteDataProvider = remoteDataProvider;
    this.schedulerProvider = schedulerProvider;
    this.orderProvider = orderProvider;
  }

  /**
   * No caching: each call yields a separate presenter and reads all four providers again.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public DeliveryOrderDetailsPresenter createPresenter() {
    return newInstance(dataManagerProvider, remoteDataProvider, schedulerProvider, orderProvider);
  }

  public static DeliveryOrderDetailsPresenter newInstance(
      javax.inject.Provider<PreferenceStore> dataManagerProvider,
      javax.inject.Provider<AppRepository> remoteDataProvider,
      javax.inject.Provider<RxBus> schedulerProvider,
      javax.inject.Provider<ApiRepository> orderProvider) {
    // Mapping by type: PreferenceStore to setPreferenceHelper, AppRepository to setDataManager,
    // RxBus to setRxEventBus, and ApiRepository to setOkHttpManager.
    DeliveryOrderDetailsPresenter deliveryOrderDetailsPresenter = new DeliveryOrderDetailsPresenter();
    PresenterInjector.setPreferenceHelper(deliveryOrderDetailsPresenter, dataManagerProvider.get());
    PresenterInjector.setDataManager(deliveryOrderDetailsPresenter, remoteDataProvider.get());
    PresenterInjector.setRxEventBus(deliveryOrderDetailsPresenter, schedulerProvider.get());
    PresenterInjector.setOkHttpManager(deliveryOrderDetailsPresenter, orderProvider.get());
    return deliveryOrderDetailsPresenter;
  }

  /**
   * Uses none of the providers; none of the four setters above are called on this presenter.
   */
  public static DeliveryOrderDetailsPresenter createEmptyPresenter() {
    return new DeliveryOrderDetailsPresenter();
  }
}
