/*
 * Builds GiftPresenter instances for Dagger and fills in four dependencies through
 * PresenterInjector. The field named dataManagerProvider holds the PreferenceStore provider,
 * preferencesProvider the AppRepository one, schedulersProvider the RxBus one and routerProvider
 * the ApiRepository one.
 */
package com.talvonix.base.ui.gift;

import dagger.internal.Factory;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.inject.Provider;

public final class GiftPresenter_Factory implements Factory {
    private Provider<PreferenceStore> dataManagerProvider;

    private Provider<AppRepository> preferencesProvider;

    private Provider<RxBus> schedulersProvider;

    private Provider<ApiRepository> routerProvider;

    public GiftPresenter_Factory(Provider<PreferenceStore> dataManagerProvider, Provider<AppRepository> preferencesProvider, Provider<RxBus> schedulersProvider, Provider<ApiRepository> routerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulersProvider = schedulersProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public Object get() {
        // Each call builds a fresh presenter and calls get() once on each of the four providers.
        return newInstance();
    }

    public GiftPresenter newInstance() {
        return newInstance(this.dataManagerProvider, this.preferencesProvider, this.schedulersProvider, this.routerProvider);
    }

    public static GiftPresenter newInstance(Provider<PreferenceStore> preferenceStoreProvider, Provider<AppRepository> appRepositoryProvider, Provider<RxBus> rxBusProvider, Provider<ApiRepository> apiRepositoryProvider) {
        GiftPresenter giftPresenter = new GiftPresenter();
        // Setter order: PreferenceStore as preference helper, AppRepository as data manager, RxBus
        // as event bus, ApiRepository through setOkHttpManager.
        PresenterInjector.setPreferenceHelper(giftPresenter, preferenceStoreProvider.get());
        PresenterInjector.setDataManager(giftPresenter, appRepositoryProvider.get());
        PresenterInjector.setRxEventBus(giftPresenter, rxBusProvider.get());
        PresenterInjector.setOkHttpManager(giftPresenter, apiRepositoryProvider.get());
        return giftPresenter;
    }

    public static GiftPresenter create() {
        // Returns a presenter with none of the four dependencies set.
        return new GiftPresenter();
    }
}
