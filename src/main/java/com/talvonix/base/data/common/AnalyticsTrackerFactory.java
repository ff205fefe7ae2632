package com.talvonix.base.data.common;

import android.content.Context;

/**
 * Builds a new AnalyticsTracker on every b() call; nothing is cached, so callers never share a
 * tracker through this factory.
 */
public final class AnalyticsTrackerFactory implements a.b.c_2 {
  private final javax.a.a_2<Context> contextProvider;

  public AnalyticsTrackerFactory(javax.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object b() {
    return getTracker();
  }

  public AnalyticsTracker getTracker() {
    return provideTracker(contextProvider);
  }

  /**
   * The context is taken from the provider only when a tracker is built.
   */
  public static AnalyticsTracker provideTracker(javax.a.a_2<Context> contextProvider) {
    return new AnalyticsTracker(contextProvider.b());
  }

  public static AnalyticsTrackerFactory create(javax.a.a_2<Context> contextProvider) {
    return new AnalyticsTrackerFactory(contextProvider);
  }
}
