/*
 * Builds OrderPresenter objects with their dependencies set. The constructor keeps five a_2
 * holders. Each createPresenter call, also reached through b, passes them to newInstance.
 * newInstance makes a new presenter, calls b() on each holder once, and hands the results to
 * PresenterInjector for four fields and to OrderPresenterInjector for the analytics tracker.
 */
package com.talvonix.base.ui.main;

import a.b.c_2;
import com.talvonix.base.data.common.AnalyticsTracker;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.a.a_2;

public final class OrderPresenterFactory implements c_2 {
    /**
     * By the setters in newInstance, this holder supplies the PreferenceStore, storeProvider the
     * AppRepository, schedulerProvider the RxBus and orderHelperProvider the ApiRepository.
     */
    private a_2<PreferenceStore> dataManagerProvider;
    private a_2<AppRepository> storeProvider;
    private a_2<RxBus> schedulerProvider;
    private a_2<ApiRepository> orderHelperProvider;
    private a_2<AnalyticsTracker> analyticsManagerProvider;

    public OrderPresenterFactory(a_2<PreferenceStore> dataManagerProvider, a_2<AppRepository> storeProvider, a_2<RxBus> schedulerProvider, a_2<ApiRepository> orderHelperProvider, a_2<AnalyticsTracker> analyticsManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.orderHelperProvider = orderHelperProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public Object b() {
        return this.createPresenter();
    }

    public OrderPresenter createPresenter() {
        // b() is called again for every presenter, so two presenters share a dependency only if
        // its holder returns the same object.
        return newInstance(this.dataManagerProvider, this.storeProvider, this.schedulerProvider, this.orderHelperProvider, this.analyticsManagerProvider);
    }

    public static OrderPresenter newInstance(a_2<PreferenceStore> dataManagerProvider, a_2<AppRepository> storeProvider,
            a_2<RxBus> schedulerProvider, a_2<ApiRepository> orderHelperProvider,
            a_2<AnalyticsTracker> analyticsManagerProvider) {
        OrderPresenter presenter = new OrderPresenter();
        PresenterInjector.setPreferenceHelper(presenter, dataManagerProvider.b());
        PresenterInjector.setDataManager(presenter, storeProvider.b());
        PresenterInjector.setRxEventBus(presenter, schedulerProvider.b());
        PresenterInjector.setOkHttpManager(presenter, orderHelperProvider.b());
        OrderPresenterInjector.setAnalyticsManager(presenter, analyticsManagerProvider.b());
        return presenter;
    }

    /**
     * Returns a presenter with none of the five dependencies set, so getAnalyticsManager throws on
     * it.
     */
    public static OrderPresenter newPresenter() {
        return new OrderPresenter();
    }
}
