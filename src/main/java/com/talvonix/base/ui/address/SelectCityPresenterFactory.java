package com.talvonix.base.ui.address;

import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.util.RxBus;
import com.talvonix.base.ui.presenter.PresenterInjector;

public final class SelectCityPresenterFactory implements a.b.c_2 {

    private javax.a.a_2<PreferenceStore> preferenceStoreProvider;
    private javax.a.a_2<AppRepository> appRepositoryProvider;
    private javax.a.a_2<RxBus> rxBusProvider;
    private javax.a.a_2<ApiRepository> apiRepositoryProvider;

    @Override
    public SelectCityPresenter b() {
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
            javax.a.a_2<PreferenceStore> preference_storeProvider,
            javax.a.a_2<AppRepository> data_managerProvider,
            javax.a.a_2<RxBus> rx_event_busProvider,
            javax.a.a_2<ApiRepository> ok_http_managerProvider) {
        // The presenter exists before any dependency is set, so its constructor cannot use them.
        SelectCityPresenter presenter = newSelectCityPresenter();
        PresenterInjector.setPreferenceHelper(presenter, preference_storeProvider.b());
        PresenterInjector.setDataManager(presenter, data_managerProvider.b());
        PresenterInjector.setRxEventBus(presenter, rx_event_busProvider.b());
        PresenterInjector.setOkHttpManager(presenter, ok_http_managerProvider.b());
        return presenter;
    }

    public static SelectCityPresenter newSelectCityPresenter() {
        return new SelectCityPresenter();
    }
}
