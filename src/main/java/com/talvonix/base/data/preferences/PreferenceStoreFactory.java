/*
 * Supplies PreferenceStore instances to Dagger: each get call pulls a Context and a Gson from the
 * providers at that moment and builds a new store, with no caching in this class.
 */
package com.talvonix.base.data.preferences;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    @Override
    public PreferenceStore get() {
        return createPreferenceStore();
    }

    public PreferenceStore createPreferenceStore() {
        return newPreferenceStore(contextProvider, gsonProvider);
    }

    public static PreferenceStore newPreferenceStore(Provider<Context> context,
            Provider<Gson> gson) {
        // The providers are called on every creation, not when the factory is built, so each store
        // uses whatever they return at that time.
        return new PreferenceStore(context.get(), gson.get());
    }

    public static PreferenceStoreFactory create(Provider<Context> context,
            Provider<Gson> gson) {
        return new PreferenceStoreFactory(context, gson);
    }

    public PreferenceStoreFactory(Provider<Context> context, Provider<Gson> gson) {
        contextProvider = context;
        gsonProvider = gson;
    }
}
