/*
 * Builds ModeSelectPresenter objects for Dagger. The four providers are kept from the constructor;
 * get and createPresenter both go through newInstance, which constructs a new presenter and pushes
 * one value from each provider into it through PresenterInjector. createEmptyPresenter returns a
 * presenter with none of those values set.
 */
package com.talvonix.base.ui.mode;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class ModeSelectPresenterFactory implements dagger.internal.Factory {
  private javax.inject.Provider<PreferenceStore> dataManagerProvider;

  private javax.inject.Provider<AppRepository> remoteDataProvider;

  private javax.inject.Provider<RxBus> schedulerProvider;

  private javax.inject.Provider<ApiRepository> orderProvider;

  public ModeSelectPresenterFactory(javax.inject.Provider<PreferenceStore> dataManagerProvider, javax.inject.Provider<AppRepository> remoteDataProvider, javax.inject.Provider<RxBus> schedulerProvider, javax.inject.Provider<ApiRepository> orderProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.remoteDataProvider = remoteDataProvider;
    this.schedulerProvider = schedulerProvider;
    this.orderProvider = orderProvider;
  }

  /**
   * Returns a fresh presenter on every call; nothing is cached, so each call also reads every
   * provider again.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public ModeSelectPresenter createPresenter() {
    return newInstance(dataManagerProvider, remoteDataProvider, schedulerProvider, orderProvider);
  }

  public static ModeSelectPresenter newInstance(
      javax.inject.Provider<PreferenceStore> dataManagerProvider,
      javax.inject.Provider<AppRepository> remoteDataProvider,
      javax.inject.Provider<RxBus> schedulerProvider,
      javax.inject.Provider<ApiRepository> orderProvider) {
    // Each provider is matched by its type: the PreferenceStore goes to setPreferenceHelper, the
    // AppRepository to setDataManager, the RxBus to setRxEventBus and the ApiRepository to
    // setOkHttpManager.
    ModeSelectPresenter modeSelectPresenter = new ModeSelectPresenter();
    PresenterInjector.setPreferenceHelper(modeSelectPresenter, dataManagerProvider.get());
    PresenterInjector.setDataManager(modeSelectPresenter, remoteDataProvider.get());
    PresenterInjector.setRxEventBus(modeSelectPresenter, schedulerProvider.get());
    PresenterInjector.setOkHttpManager(modeSelectPresenter, orderProvider.get());
    return modeSelectPresenter;
  }

  public static ModeSelectPresenter createEmptyPresenter() {
    return new ModeSelectPresenter();
  }
}
