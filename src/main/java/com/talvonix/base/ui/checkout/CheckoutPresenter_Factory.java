package com.talvonix.base.ui.checkout;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

/**
 * b() builds a new presenter on every call. Nothing is cached.
 */
public final class CheckoutPresenter_Factory implements a.b.c_2 {
  private javax.a.a_2<PreferenceStore> localRepositoryProvider;

  private javax.a.a_2<AppRepository> remoteRepositoryProvider;

  private javax.a.a_2<RxBus> eventBusProvider;

  private javax.a.a_2<ApiRepository> bucketRepositoryProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public CheckoutPresenter createPresenter() {
    return createPresenter(localRepositoryProvider, remoteRepositoryProvider, eventBusProvider, bucketRepositoryProvider);
  }

  /**
   * Each provider is asked once and feeds one PresenterInjector setter, in the same order as
   * PositionDetailsPresenterFactory.
   */
  public static CheckoutPresenter createPresenter(javax.a.a_2<PreferenceStore> localRepositoryProvider,
      javax.a.a_2<AppRepository> remoteRepositoryProvider, javax.a.a_2<RxBus> eventBusProvider,
      javax.a.a_2<ApiRepository> bucketRepositoryProvider) {
    CheckoutPresenter instance = new CheckoutPresenter();
    PresenterInjector.setPreferenceHelper(instance, localRepositoryProvider.b());
    PresenterInjector.setDataManager(instance, remoteRepositoryProvider.b());
    PresenterInjector.setRxEventBus(instance, eventBusProvider.b());
    PresenterInjector.setOkHttpManager(instance, bucketRepositoryProvider.b());
    return instance;
  }

  public static CheckoutPresenter_Factory create() {
    return new CheckoutPresenter_Factory();
  }
}
