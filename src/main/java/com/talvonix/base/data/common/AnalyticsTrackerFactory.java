/*
 * Dagger factory that builds an AnalyticsTracker from a provided Context. get and getTracker both
 * delegate to the static provideTracker, which asks the provider for the context at the time of
 * the call.
 */
package com.talvonix.base.data.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory {
  private final Provider<Context> contextProvider;

  public AnalyticsTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return getTracker();
  }

  public AnalyticsTracker getTracker() {
    return provideTracker(contextProvider);
  }

  /**
   * Keeps no instance itself, so each call yields a new tracker built from whatever Context the
   * provider returns then.
   */
  public static AnalyticsTracker provideTracker(Provider<Context> contextProvider) {
    return new AnalyticsTracker(contextProvider.get());
  }

  public static AnalyticsTrackerFactory create(Provider<Context> contextProvider) {
    return new AnalyticsTrackerFactory(contextProvider);
  }
}
