package com.talvonix.base.ui.main;

import dagger.internal.Factory;
import com.talvonix.base.data.common.AnalyticsTracker;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.inject.Provider;

/**
 * Builds OrderPresenter with five dependencies. The provider names do not match what they feed:
 * dataManagerProvider supplies the PreferenceStore for setPreferenceHelper, and storeProvider
 * supplies the AppRepository for setDataManager.
 */
public final class OrderPresenterFactory implements Factory {
    private Provider<PreferenceStore> dataManagerProvider;
    private Provider<AppRepository> storeProvider;
    private Provider<RxBus> schedulerProvider;
    private Provider<ApiRepository> orderHelperProvider;
    private Provider<AnalyticsTracker> analyticsManagerProvider;

    @Override
    public Object get() {
        return this.createPresenter();
    }

    public OrderPresenter createPresenter() {
        return newInstance(this.dataManagerProvider, this.storeProvider, this.schedulerProvider, this.orderHelperProvider, this.analyticsManagerProvider);
    }

    /**
     * Each provider feeds exactly one setter. The analytics tracker goes through
     * OrderPresenterInjector, which sets OrderPresenter's public field.
     */
    public static OrderPresenter newInstance(Provider<PreferenceStore> dataManagerProvider, Provider<AppRepository> storeProvider,
            Provider<RxBus> schedulerProvider, Provider<ApiRepository> orderHelperProvider,
            Provider<AnalyticsTracker> analyticsManagerProvider) {
        OrderPresenter presenter = new OrderPresenter();
        PresenterInjector.setPreferenceHelper(presenter, dataManagerProvider.get());
        PresenterInjector.setDataManager(presenter, storeProvider.get());
        PresenterInjector.setRxEventBus(presenter, schedulerProvider.get());
        PresenterInjector.setOkHttpManager(presenter, orderHelperProvider.get());
        OrderPresenterInjector.setAnalyticsManager(presenter, analyticsManagerProvider.get());
        return presenter;
    }

    /**
     * Nothing is injected here, so getAnalyticsManager returns null on this presenter.
     */
    public static OrderPresenter newPresenter() {
        return new OrderPresenter();
    }
}
