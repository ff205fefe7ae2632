/*
 * Supplies an OkHttp Interceptor to the dependency graph by passing a Context and a
 * PreferenceStore to NetworkModule.provideHttpClient. The get() method forwards to provideClient,
 * which reads both providers and hands the values to proxyProvideClient, so every call asks the
 * module again rather than reusing an earlier result.
 */
package com.talvonix.base.injection;

import android.content.Context;

import com.talvonix.base.data.preferences.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Factory<okhttp3.Interceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStore> cacheProvider;

  public ClientFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<PreferenceStore> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public okhttp3.Interceptor get() {
    return provideClient(module, contextProvider, cacheProvider);
  }

  public static okhttp3.Interceptor provideClient(NetworkModule instance, Provider<Context> context,
      Provider<PreferenceStore> cache) {
    // Both providers are read here, at the time of each call, not when the factory is built.
    return proxyProvideClient(instance, context.get(), cache.get());
  }

  public static ClientFactory create(NetworkModule module, Provider<Context> contextProvider,
      Provider<PreferenceStore> cacheProvider) {
    return new ClientFactory(module, contextProvider, cacheProvider);
  }

  public static okhttp3.Interceptor proxyProvideClient(NetworkModule instance, Context context,
      PreferenceStore cache) {
    // A null result from the module throws a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideHttpClient(context, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
