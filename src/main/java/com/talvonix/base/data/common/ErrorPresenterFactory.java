/*
 * Dagger factory for ErrorPresenter that takes the event bus and preference store from their
 * providers on each request and builds a new presenter from them. get and getPresenter both route
 * through the static provideInstance, and create just wraps the two providers.
 */
package com.talvonix.base.data.common;

import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.util.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorPresenterFactory implements Factory {
  private final Provider<RxBus> eventBusProvider;
  private final Provider<PreferenceStore> preferencesProvider;

  public ErrorPresenterFactory(Provider<RxBus> eventBusProvider,
      Provider<PreferenceStore> preferencesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return getPresenter();
  }

  public ErrorPresenter getPresenter() {
    return provideInstance(eventBusProvider, preferencesProvider);
  }

  /**
   * Calls both providers every time, so each presenter gets whatever instances they return then,
   * and no presenter is cached here. The presenter's own constructor rejects null values.
   */
  public static ErrorPresenter provideInstance(Provider<RxBus> eventBusProvider,
      Provider<PreferenceStore> preferencesProvider) {
    return new ErrorPresenter(eventBusProvider.get(), preferencesProvider.get());
  }

  public static ErrorPresenterFactory create(Provider<RxBus> eventBusProvider,
      Provider<PreferenceStore> preferencesProvider) {
    return new ErrorPresenterFactory(eventBusProvider, preferencesProvider);
  }
}
