package com.talvonix.base.ui.order.details.pickup;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.a.a_2;

public final class PickupOrderDetailsPresenterFactory
        implements a.b.c_2 {

    /**
     * Each of the four providers is asked once per new presenter, so no injected instance is
     * cached here.
     */
    public static PickupOrderDetailsPresenter newInstance(
            a_2<PreferenceStore> preferencesHelperProvider, a_2<AppRepository> dataManagerProvider, a_2<RxBus> schedulersProvider, a_2<ApiRepository> pickupRepositoryProvider) {
        final PickupOrderDetailsPresenter presenter = new PickupOrderDetailsPresenter();

        PresenterInjector.setPreferenceHelper(presenter, (PreferenceStore) preferencesHelperProvider.b());
        PresenterInjector.setDataManager(presenter, (AppRepository) dataManagerProvider.b());
        // Despite its name, schedulersProvider supplies the RxBus.
        PresenterInjector.setRxEventBus(presenter, (RxBus) schedulersProvider.b());
        // pickupRepositoryProvider supplies the ApiRepository that goes to setOkHttpManager.
        PresenterInjector.setOkHttpManager(presenter, (ApiRepository) pickupRepositoryProvider.b());

        return presenter;
    }

    /**
     * Skips injection, so none of the four dependencies set by newInstance are present.
     */
    public static PickupOrderDetailsPresenter newEmptyPresenter() {
        return new PickupOrderDetailsPresenter();
    }

    public PickupOrderDetailsPresenter createPresenter() {

        // Every call builds a separate presenter.
        return newInstance(this.preferencesHelperProvider, this.dataManagerProvider, this.schedulersProvider, this.pickupRepositoryProvider);

    }

    @Override
    public Object b() {
        return createPresenter();
    }

    private a_2<PreferenceStore> preferencesHelperProvider;
    private a_2<AppRepository> dataManagerProvider;
    private a_2<RxBus> schedulersProvider;
    private a_2<ApiRepository> pickupRepositoryProvider;
}
