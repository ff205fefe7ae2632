package com.talvonix.base.ui.checkout.navigation;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class CheckoutPresenterFactory implements a.b.c_2 {
  private javax.a.a_2<PreferenceStore> dataManagerProvider;

  private javax.a.a_2<AppRepository> repositoryProvider;

  private javax.a.a_2<RxBus> schedulerProvider;

  private javax.a.a_2<ApiRepository> storeProvider;

  /**
   * Each call builds a separate presenter. The factory keeps no instance.
   */
  public CheckoutPresenter get() {
    return newInstance(dataManagerProvider, repositoryProvider, schedulerProvider, storeProvider);
  }

  /**
   * Setters are matched by type, not by parameter name. The PreferenceStore goes to
   * setPreferenceHelper, the AppRepository to setDataManager, the RxBus to setRxEventBus and the
   * ApiRepository to setOkHttpManager.
   */
  public static CheckoutPresenter newInstance(
      javax.a.a_2<PreferenceStore> dataManagerProvider, javax.a.a_2<AppRepository> repositoryProvider, javax.a.a_2<RxBus> schedulerProvider, javax.a.a_2<ApiRepository> storeProvider) {
    CheckoutPresenter presenter = new CheckoutPresenter();
    PresenterInjector.setPreferenceHelper(presenter, dataManagerProvider.b());
    PresenterInjector.setDataManager(presenter, repositoryProvider.b());
    PresenterInjector.setRxEventBus(presenter, schedulerProvider.b());
    PresenterInjector.setOkHttpManager(presenter, storeProvider.b());
    return presenter;
  }

  /**
   * Unlike newInstance, this leaves all four dependencies unset.
   */
  public static CheckoutPresenter create() {
    return new CheckoutPresenter();
  }

  @Override
  public Object b() {
    return get();
  }
}
