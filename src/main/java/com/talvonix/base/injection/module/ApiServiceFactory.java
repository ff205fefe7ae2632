/*
 * Dagger factory that asks NetworkModule for a Retrofit made from whatever the Gson, OkHttpClient
 * and ErrorPresenter providers currently yield.
 */
package com.talvonix.base.injection.module;

import com.google.gson.Gson;
import com.talvonix.base.data.common.ErrorPresenter;
import com.talvonix.base.injection.NetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Builds the Retrofit instance that DataSourceFactory turns into the ApiService. */
public final class ApiServiceFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ErrorPresenter> errorPresenterProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public ApiServiceFactory(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<ErrorPresenter> errorPresenterProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() resolves all three providers and calls provideRetrofit again, so every call
    // yields a new Retrofit; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRetrofit(gsonProvider.get(), clientProvider.get(), errorPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static twin of the constructor, taking the same arguments in the same order.
   */
  public static ApiServiceFactory create(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<ErrorPresenter> errorPresenterProvider) {
    return new ApiServiceFactory(module, gsonProvider, clientProvider, errorPresenterProvider);
  }
}
