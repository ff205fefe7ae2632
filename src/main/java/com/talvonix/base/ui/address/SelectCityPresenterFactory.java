/*
 * Dagger factory for SelectCityPresenter. get and create each build a new presenter and fill its
 * four dependencies from the providers through PresenterInjector, calling every provider's get
 * once per presenter, so no presenter instance is reused.
 */
package com.talvonix.base.ui.address;

import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.util.RxBus;
import com.talvonix.base.ui.presenter.PresenterInjector;

public final class SelectCityPresenterFactory implements dagger.internal.Factory {

    /**
     * Stored as passed; create reads them on every call.
     */
    private javax.inject.Provider<PreferenceStore> preferenceStoreProvider;
    private javax.inject.Provider<AppRepository> appRepositoryProvider;
    private javax.inject.Provider<RxBus> rxBusProvider;
    private javax.inject.Provider<ApiRepository> apiRepositoryProvider;

    public SelectCityPresenterFactory(javax.inject.Provider<PreferenceStore> preferenceStoreProvider, javax.inject.Provider<AppRepository> appRepositoryProvider, javax.inject.Provider<RxBus> rxBusProvider, javax.inject.Provider<ApiRepository> apiRepositoryProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.rxBusProvider = rxBusProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    @Override
    public SelectCityPresenter get() {
        return create();
    }

    public SelectCityPresenter create() {
        return createWithDependencies(preferenceStoreProvider, appRepositoryProvider, rxBusProvider, apiRepositoryProvider);
    }

    public static SelectCityPresenter createWithDependencies(
            javax.inject.Provider<PreferenceStore> preference_storeProvider,
            javax.inject.Provider<AppRepository> data_managerProvider,
            javax.inject.Provider<RxBus> rx_event_busProvider,
            javax.inject.Provider<ApiRepository> ok_http_managerProvider) {
        // Dependencies are set after construction, so the constructor itself receives nothing.
        SelectCityPresenter presenter = newSelectCityPresenter();
        // Each provider is asked at this point, so a provider that yields fresh objects gives each
        // presenter its own instance.
        PresenterInjector.setPreferenceHelper(presenter, preference_storeProvider.get());
        PresenterInjector.setDataManager(presenter, data_managerProvider.get());
        PresenterInjector.setRxEventBus(presenter, rx_event_busProvider.get());
        PresenterInjector.setOkHttpManager(presenter, ok_http_managerProvider.get());
        return presenter;
    }

    /**
     * Returns a presenter with no dependencies set; loadCities reads the preference helper, so one
     * built here needs it set before that call.
     */
    public static SelectCityPresenter newSelectCityPresenter() {
        return new SelectCityPresenter();
    }
}
