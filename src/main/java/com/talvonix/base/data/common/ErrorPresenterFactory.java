package com.talvonix.base.data.common;

import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.util.RxBus;

/**
 * Creates a fresh ErrorPresenter on every b() call. The view that each presenter remembers is
 * therefore never shared between presenters made here.
 */
public final class ErrorPresenterFactory implements a.b.c_2 {
  private final javax.a.a_2<RxBus> eventBusProvider;
  private final javax.a.a_2<PreferenceStore> preferencesProvider;

  public ErrorPresenterFactory(javax.a.a_2<RxBus> eventBusProvider,
      javax.a.a_2<PreferenceStore> preferencesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object b() {
    return getPresenter();
  }

  public ErrorPresenter getPresenter() {
    return provideInstance(eventBusProvider, preferencesProvider);
  }

  /**
   * Both dependencies are pulled from their providers at call time, in the same
   * bus-then-preferences order as the constructor.
   */
  public static ErrorPresenter provideInstance(javax.a.a_2<RxBus> eventBusProvider,
      javax.a.a_2<PreferenceStore> preferencesProvider) {
    return new ErrorPresenter(eventBusProvider.b(), preferencesProvider.b());
  }

  public static ErrorPresenterFactory create(javax.a.a_2<RxBus> eventBusProvider,
      javax.a.a_2<PreferenceStore> preferencesProvider) {
    return new ErrorPresenterFactory(eventBusProvider, preferencesProvider);
  }
}
