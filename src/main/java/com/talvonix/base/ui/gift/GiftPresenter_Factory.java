package com.talvonix.base.ui.gift;

import a.b.c_2;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.a.a_2;

public final class GiftPresenter_Factory implements c_2 {
    private a_2<PreferenceStore> dataManagerProvider;

    private a_2<AppRepository> preferencesProvider;

    private a_2<RxBus> schedulersProvider;

    private a_2<ApiRepository> routerProvider;

    @Override
    public Object b() {
        return newInstance();
    }

    public GiftPresenter newInstance() {
        return newInstance(this.dataManagerProvider, this.preferencesProvider, this.schedulersProvider, this.routerProvider);
    }

    /**
     * Each provider is queried once, in this order. dataManagerProvider supplies the
     * PreferenceStore for setPreferenceHelper, and preferencesProvider supplies the AppRepository
     * for setDataManager.
     */
    public static GiftPresenter newInstance(a_2<PreferenceStore> preferenceStoreProvider, a_2<AppRepository> appRepositoryProvider, a_2<RxBus> rxBusProvider, a_2<ApiRepository> apiRepositoryProvider) {
        GiftPresenter giftPresenter = new GiftPresenter();
        PresenterInjector.setPreferenceHelper(giftPresenter, preferenceStoreProvider.b());
        PresenterInjector.setDataManager(giftPresenter, appRepositoryProvider.b());
        PresenterInjector.setRxEventBus(giftPresenter, rxBusProvider.b());
        PresenterInjector.setOkHttpManager(giftPresenter, apiRepositoryProvider.b());
        return giftPresenter;
    }

    /**
     * Calls no PresenterInjector setter, so the presenter has none of its four dependencies set.
     */
    public static GiftPresenter create() {
        return new GiftPresenter();
    }
}
