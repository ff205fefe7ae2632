/*
 * Dagger factory for the OkHttpClient binding. Each get call pulls the logging interceptor and
 * then the second interceptor from their providers and hands both to
 * NetworkModule.provideOkHttpClient, returning the result without caching it.
 */
package com.talvonix.base.injection.module;

import com.talvonix.base.injection.NetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  private final Provider<Interceptor> sessionProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<Interceptor> sessionProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are resolved on every call, before the module method runs; a null client from
    // the module fails here with NullPointerException instead of at the injection site.
    return Preconditions.checkNotNull(module.provideOkHttpClient(loggingProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<Interceptor> sessionProvider) {
    return new OkHttpClientFactory(module, loggingProvider, sessionProvider);
  }
}
