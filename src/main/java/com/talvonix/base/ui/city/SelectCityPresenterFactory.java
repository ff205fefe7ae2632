package com.talvonix.base.ui.city;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectCityPresenterFactory implements Factory<SelectCityPresenter> {
    /**
     * cityRepositoryProvider holds the PreferenceStore, cityDataSourceProvider the AppRepository,
     * schedulersProvider the RxBus and storageProvider the ApiRepository.
     */
    private Provider<PreferenceStore> cityRepositoryProvider;
    private Provider<AppRepository> cityDataSourceProvider;
    private Provider<RxBus> schedulersProvider;
    private Provider<ApiRepository> storageProvider;

    public Object b() {
        return get();
    }

    public SelectCityPresenter get() {
        // Reads each provider through b() once per call, so every get() builds a new presenter.
        return newInstance(cityRepositoryProvider, cityDataSourceProvider, schedulersProvider, storageProvider);
    }

    public static SelectCityPresenter newInstance(Provider<PreferenceStore> cityRepositoryProvider, Provider<AppRepository> cityDataSourceProvider, Provider<RxBus> schedulersProvider, Provider<ApiRepository> storageProvider) {
        SelectCityPresenter instance = new SelectCityPresenter();
        PresenterInjector.setPreferenceHelper(instance, cityRepositoryProvider.get());
        PresenterInjector.setDataManager(instance, cityDataSourceProvider.get());
        PresenterInjector.setRxEventBus(instance, schedulersProvider.get());
        PresenterInjector.setOkHttpManager(instance, storageProvider.get());
        return instance;
    }

    /**
     * Sets none of the four dependencies that newInstance injects.
     */
    public static SelectCityPresenter create() {
        return new SelectCityPresenter();
    }
}
