package com.talvonix.base.ui.address;

import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.util.RxBus;
import com.talvonix.base.ui.presenter.PresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectCityPresenterFactory implements Factory<SelectCityPresenter> {

    private Provider<PreferenceStore> preferenceStoreProvider;
    private Provider<AppRepository> appRepositoryProvider;
    private Provider<RxBus> rxBusProvider;
    private Provider<ApiRepository> apiRepositoryProvider;

    @Override
    public SelectCityPresenter get() {
        return create();
    }

    public SelectCityPresenter create() {
        return createWithDependencies(preferenceStoreProvider, appRepositoryProvider, rxBusProvider, apiRepositoryProvider);
    }

    /**
     * Each call builds a fresh presenter. Each provider is asked once, in the order preference
     * store, app repository, bus, API repository. The parameter names follow the setters they
     * feed.
     */
    public static SelectCityPresenter createWithDependencies(
            Provider<PreferenceStore> preference_storeProvider,
            Provider<AppRepository> data_managerProvider,
            Provider<RxBus> rx_event_busProvider,
            Provider<ApiRepository> ok_http_managerProvider) {
        // The presenter exists before any dependency is set, so its constructor cannot use them.
        SelectCityPresenter presenter = newSelectCityPresenter();
        PresenterInjector.setPreferenceHelper(presenter, preference_storeProvider.get());
        PresenterInjector.setDataManager(presenter, data_managerProvider.get());
        PresenterInjector.setRxEventBus(presenter, rx_event_busProvider.get());
        PresenterInjector.setOkHttpManager(presenter, ok_http_managerProvider.get());
        return presenter;
    }

    public static SelectCityPresenter newSelectCityPresenter() {
        return new SelectCityPresenter();
    }
}
