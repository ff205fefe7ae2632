/*
 * Builds SelectCityPresenter for Dagger. get calls newInstance, which creates the presenter and
 * takes one value from each provider. The PreferenceStore from cityRepositoryProvider becomes the
 * preference helper, the AppRepository becomes the data manager, the RxBus becomes the event bus
 * and the ApiRepository becomes the OkHttp manager, each set through PresenterInjector.
 */
package com.talvonix.base.ui.city;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class SelectCityPresenterFactory implements dagger.internal.Factory<SelectCityPresenter> {
    private javax.inject.Provider<PreferenceStore> cityRepositoryProvider;
    private javax.inject.Provider<AppRepository> cityDataSourceProvider;
    private javax.inject.Provider<RxBus> schedulersProvider;
    private javax.inject.Provider<ApiRepository> storageProvider;

    public SelectCityPresenterFactory(javax.inject.Provider<PreferenceStore> cityRepositoryProvider, javax.inject.Provider<AppRepository> cityDataSourceProvider, javax.inject.Provider<RxBus> schedulersProvider, javax.inject.Provider<ApiRepository> storageProvider) {
        this.cityRepositoryProvider = cityRepositoryProvider;
        this.cityDataSourceProvider = cityDataSourceProvider;
        this.schedulersProvider = schedulersProvider;
        this.storageProvider = storageProvider;
    }

    public SelectCityPresenter get() {
        // Each call returns a new presenter and calls get once on every provider.
        return newInstance(cityRepositoryProvider, cityDataSourceProvider, schedulersProvider, storageProvider);
    }

    public static SelectCityPresenter newInstance(javax.inject.Provider<PreferenceStore> cityRepositoryProvider, javax.inject.Provider<AppRepository> cityDataSourceProvider, javax.inject.Provider<RxBus> schedulersProvider, javax.inject.Provider<ApiRepository> storageProvider) {
        SelectCityPresenter instance = new SelectCityPresenter();
        PresenterInjector.setPreferenceHelper(instance, cityRepositoryProvider.get());
        PresenterInjector.setDataManager(instance, cityDataSourceProvider.get());
        PresenterInjector.setRxEventBus(instance, schedulersProvider.get());
        PresenterInjector.setOkHttpManager(instance, storageProvider.get());
        return instance;
    }

    /**
     * Returns a presenter with no dependencies set. loadCities, saveCity and updateBackButton all
     * use the preference helper, so those values must be injected before any of them runs.
     */
    public static SelectCityPresenter create() {
        return new SelectCityPresenter();
    }
}
