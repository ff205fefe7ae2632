/*
 * Dagger factory for the ApiService binding: each get call takes a Retrofit from its provider and
 * passes it to NetworkModule.provideApiService, with nothing cached between calls.
 */
package com.talvonix.base.injection.module;

import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.injection.NetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DataSourceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataSourceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // A null result from the module throws NullPointerException with this message here rather than
    // reaching an injection site.
    return Preconditions.checkNotNull(module.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataSourceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new DataSourceFactory(module, retrofitProvider);
  }
}
