package com.talvonix.base.ui.order.details.delivery;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

/**
 * Builds DeliveryOrderDetailsPresenter instances and injects the preference store, app repository,
 * RxBus and API repository through PresenterInjector.
 */
public final class DeliveryOrderDetailsPresenterFactory implements a.b.c_2 {
  private javax.a.a_2<PreferenceStore> dataManagerProvider;

  private javax.a.a_2<AppRepository> remoteDataProvider;

  private javax.a.a_2<RxBus> schedulerProvider;

  private javax.a.a_2<ApiRepository> orderProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public DeliveryOrderDetailsPresenter createPresenter() {
    return newInstance(dataManagerProvider, remoteDataProvider, schedulerProvider, orderProvider);
  }

  public static DeliveryOrderDetailsPresenter newInstance(
      javax.a.a_2<PreferenceStore> dataManagerProvider,
      javax.a.a_2<AppRepository> remoteDataProvider,
      javax.a.a_2<RxBus> schedulerProvider,
      javax.a.a_2<ApiRepository> orderProvider) {
    DeliveryOrderDetailsPresenter deliveryOrderDetailsPresenter = new DeliveryOrderDetailsPresenter();
    // Field names do not follow the setters: dataManagerProvider feeds setPreferenceHelper,
    // remoteDataProvider setDataManager, schedulerProvider setRxEventBus and orderProvider
    // setOkHttpManager.
    PresenterInjector.setPreferenceHelper(deliveryOrderDetailsPresenter, dataManagerProvider.b());
    PresenterInjector.setDataManager(deliveryOrderDetailsPresenter, remoteDataProvider.b());
    PresenterInjector.setRxEventBus(deliveryOrderDetailsPresenter, schedulerProvider.b());
    PresenterInjector.setOkHttpManager(deliveryOrderDetailsPresenter, orderProvider.b());
    return deliveryOrderDetailsPresenter;
  }

  /**
   * No PresenterInjector setter runs here, so none of the four dependencies is set.
   */
  public static DeliveryOrderDetailsPresenter createEmptyPresenter() {
    return new DeliveryOrderDetailsPresenter();
  }
}
