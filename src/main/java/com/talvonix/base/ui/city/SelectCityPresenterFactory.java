package com.talvonix.base.ui.city;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class SelectCityPresenterFactory implements a.b.c_2 {
    /**
     * cityRepositoryProvider holds the PreferenceStore, cityDataSourceProvider the AppRepository,
     * schedulersProvider the RxBus and storageProvider the ApiRepository.
     */
    private javax.a.a_2<PreferenceStore> cityRepositoryProvider;
    private javax.a.a_2<AppRepository> cityDataSourceProvider;
    private javax.a.a_2<RxBus> schedulersProvider;
    private javax.a.a_2<ApiRepository> storageProvider;

    @Override
    public Object b() {
        return get();
    }

    public SelectCityPresenter get() {
        // Reads each provider through b() once per call, so every get() builds a new presenter.
        return newInstance(cityRepositoryProvider, cityDataSourceProvider, schedulersProvider, storageProvider);
    }

    public static SelectCityPresenter newInstance(javax.a.a_2<PreferenceStore> cityRepositoryProvider, javax.a.a_2<AppRepository> cityDataSourceProvider, javax.a.a_2<RxBus> schedulersProvider, javax.a.a_2<ApiRepository> storageProvider) {
        SelectCityPresenter instance = new SelectCityPresenter();
        PresenterInjector.setPreferenceHelper(instance, cityRepositoryProvider.b());
        PresenterInjector.setDataManager(instance, cityDataSourceProvider.b());
        PresenterInjector.setRxEventBus(instance, schedulersProvider.b());
        PresenterInjector.setOkHttpManager(instance, storageProvider.b());
        return instance;
    }

    /**
     * Sets none of the four dependencies that newInstance injects.
     */
    public static SelectCityPresenter create() {
        return new SelectCityPresenter();
    }
}
