/*
 * Builds ActionsPresenter for Dagger. newInstance creates the presenter and sets one value from
 * each of the four providers through PresenterInjector, in order: preference helper, data manager,
 * event bus, HTTP manager. get and newPresenter both go through newInstance with the stored
 * providers; create skips every injection.
 */
package com.talvonix.base.ui.actions;

import dagger.internal.Factory;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.inject.Provider;

public final class ActionsPresenter_Factory implements Factory<ActionsPresenter> {
  private Provider<PreferenceStore> dataSourceProvider;

  /**
   * Supplies the AppRepository that newInstance hands to setDataManager.
   */
  private Provider<AppRepository> apiProvider;

  /**
   * Supplies the RxBus that newInstance hands to setRxEventBus.
   */
  private Provider<RxBus> schedulerProvider;

  /**
   * Supplies the ApiRepository that newInstance hands to setOkHttpManager.
   */
  private Provider<ApiRepository> repositoryProvider;

  public ActionsPresenter_Factory(Provider<PreferenceStore> dataSourceProvider, Provider<AppRepository> apiProvider, Provider<RxBus> schedulerProvider, Provider<ApiRepository> repositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActionsPresenter get() {
    return newPresenter();
  }

  public ActionsPresenter newPresenter() {
    return newInstance(dataSourceProvider, apiProvider, schedulerProvider, repositoryProvider);
  }

  public static ActionsPresenter newInstance(
      Provider<PreferenceStore> dataSourceProvider,
      Provider<AppRepository> apiProvider,
      Provider<RxBus> schedulerProvider,
      Provider<ApiRepository> repositoryProvider) {
    ActionsPresenter instance = new ActionsPresenter();
    // Each provider's get is called once per presenter built.
    PresenterInjector.setPreferenceHelper(instance, dataSourceProvider.get());
    PresenterInjector.setDataManager(instance, apiProvider.get());
    PresenterInjector.setRxEventBus(instance, schedulerProvider.get());
    PresenterInjector.setOkHttpManager(instance, repositoryProvider.get());
    return instance;
  }

  public static ActionsPresenter create() {
    return new ActionsPresenter();
  }
}
