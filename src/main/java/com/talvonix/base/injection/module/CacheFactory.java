/*
 * Dagger factory for NetworkModule's logging interceptor.
 */
package com.talvonix.base.injection.module;

import com.talvonix.base.injection.NetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class CacheFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  /**
   * Holds the module only; nothing is built until get().
   */
  public CacheFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each get() builds a fresh BASIC-level interceptor; a null from the module would throw
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheFactory create(NetworkModule module) {
    return new CacheFactory(module);
  }
}
