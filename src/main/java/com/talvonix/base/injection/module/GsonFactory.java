/*
 * Dagger factory for the Gson binding: each get call delegates to NetworkModule.provideGson
 * without caching, and a null result from the module is rejected with NullPointerException.
 */
package com.talvonix.base.injection.module;

import com.google.gson.Gson;
import com.talvonix.base.injection.NetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GsonFactory create(NetworkModule module) {
    return new GsonFactory(module);
  }
}
