/*
 * Builds FeedbackPresenter instances for Dagger and fills in four dependencies through
 * PresenterInjector. The field named dataManagerProvider holds the PreferenceStore provider,
 * preferencesProvider the AppRepository one, schedulersProvider the RxBus one and routerProvider
 * the ApiRepository one.
 */
package com.talvonix.base.ui.feedback;

import dagger.internal.Factory;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory {
    private Provider<com.talvonix.base.data.preferences.PreferenceStore> dataManagerProvider;

    private Provider<AppRepository> preferencesProvider;

    private Provider<RxBus> schedulersProvider;

    private Provider<ApiRepository> routerProvider;

    public FeedbackPresenter_Factory(Provider<com.talvonix.base.data.preferences.PreferenceStore> dataManagerProvider, Provider<AppRepository> preferencesProvider, Provider<RxBus> schedulersProvider, Provider<ApiRepository> routerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulersProvider = schedulersProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public FeedbackPresenter newInstance() {
        return newInstance(this.dataManagerProvider, this.preferencesProvider, this.schedulersProvider, this.routerProvider);
    }

    public static FeedbackPresenter newInstance(Provider<com.talvonix.base.data.preferences.PreferenceStore> preferenceStoreProvider, Provider<AppRepository> appRepositoryProvider, Provider<RxBus> rxBusProvider, Provider<ApiRepository> apiRepositoryProvider) {
        FeedbackPresenter feedbackPresenter = new FeedbackPresenter();
        // Setter order: PreferenceStore as preference helper, AppRepository as data manager, RxBus
        // as event bus, ApiRepository through setOkHttpManager.
        PresenterInjector.setPreferenceHelper(feedbackPresenter, preferenceStoreProvider.get());
        PresenterInjector.setDataManager(feedbackPresenter, appRepositoryProvider.get());
        PresenterInjector.setRxEventBus(feedbackPresenter, rxBusProvider.get());
        PresenterInjector.setOkHttpManager(feedbackPresenter, apiRepositoryProvider.get());
        return feedbackPresenter;
    }

    public static FeedbackPresenter create() {
        // Skips every setter, so the returned presenter has none of the four dependencies set.
        return new FeedbackPresenter();
    }
}
