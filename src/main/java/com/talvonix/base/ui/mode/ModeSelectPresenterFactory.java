package com.talvonix.base.ui.mode;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

/**
 * Builds ModeSelectPresenter instances and fills the four dependencies from the provider fields.
 */
public final class ModeSelectPresenterFactory implements a.b.c_2 {
  private javax.a.a_2<PreferenceStore> dataManagerProvider;

  private javax.a.a_2<AppRepository> remoteDataProvider;

  private javax.a.a_2<RxBus> schedulerProvider;

  private javax.a.a_2<ApiRepository> orderProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public ModeSelectPresenter createPresenter() {
    return newInstance(dataManagerProvider, remoteDataProvider, schedulerProvider, orderProvider);
  }

  public static ModeSelectPresenter newInstance(
      javax.a.a_2<PreferenceStore> dataManagerProvider,
      javax.a.a_2<AppRepository> remoteDataProvider,
      javax.a.a_2<RxBus> schedulerProvider,
      javax.a.a_2<ApiRepository> orderProvider) {
    // Field names do not follow the setters: dataManagerProvider feeds setPreferenceHelper,
    // remoteDataProvider setDataManager, schedulerProvider setRxEventBus and orderProvider
    // setOkHttpManager.
    ModeSelectPresenter modeSelectPresenter = new ModeSelectPresenter();
    PresenterInjector.setPreferenceHelper(modeSelectPresenter, dataManagerProvider.b());
    PresenterInjector.setDataManager(modeSelectPresenter, remoteDataProvider.b());
    PresenterInjector.setRxEventBus(modeSelectPresenter, schedulerProvider.b());
    PresenterInjector.setOkHttpManager(modeSelectPresenter, orderProvider.b());
    return modeSelectPresenter;
  }

  /**
   * No PresenterInjector setter runs here, so the presenter has none of the four dependencies.
   */
  public static ModeSelectPresenter createEmptyPresenter() {
    return new ModeSelectPresenter();
  }
}
