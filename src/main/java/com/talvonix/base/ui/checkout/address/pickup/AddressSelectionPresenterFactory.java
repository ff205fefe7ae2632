package com.talvonix.base.ui.checkout.address.pickup;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class AddressSelectionPresenterFactory implements a.b.c_2 {
  private javax.a.a_2<PreferenceStore> dataProvider;

  private javax.a.a_2<AppRepository> repositoryProvider;

  private javax.a.a_2<RxBus> settingsProvider;

  private javax.a.a_2<ApiRepository> cacheProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public AddressSelectionPresenter createPresenter() {
    return newInstance(dataProvider, repositoryProvider, settingsProvider, cacheProvider);
  }

  /**
   * Each provider's b() is called once per presenter, and the result goes to the matching
   * PresenterInjector setter. settingsProvider supplies the RxBus and cacheProvider the
   * ApiRepository.
   */
  public static AddressSelectionPresenter newInstance(
      javax.a.a_2<PreferenceStore> dataProvider,
      javax.a.a_2<AppRepository> repositoryProvider,
      javax.a.a_2<RxBus> settingsProvider,
      javax.a.a_2<ApiRepository> cacheProvider) {
    AddressSelectionPresenter instance = new AddressSelectionPresenter();
    PresenterInjector.setPreferenceHelper(instance, dataProvider.b());
    PresenterInjector.setDataManager(instance, repositoryProvider.b());
    PresenterInjector.setRxEventBus(instance, settingsProvider.b());
    PresenterInjector.setOkHttpManager(instance, cacheProvider.b());
    return instance;
  }

  /**
   * Returns a presenter with none of the four dependencies set.
   */
  public static AddressSelectionPresenter create() {
    return new AddressSelectionPresenter();
  }
}
