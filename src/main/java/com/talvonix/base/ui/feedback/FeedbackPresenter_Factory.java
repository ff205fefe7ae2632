package com.talvonix.base.ui.feedback;

import a.b.c_2;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.a.a_2;

public final class FeedbackPresenter_Factory implements c_2 {
    private a_2<com.talvonix.base.data.preferences.PreferenceStore> dataManagerProvider;

    private a_2<AppRepository> preferencesProvider;

    private a_2<RxBus> schedulersProvider;

    private a_2<ApiRepository> routerProvider;

    @Override
    public Object b() {
        return newInstance();
    }

    /**
     * Each call builds a separate presenter from the same four provider fields.
     */
    public FeedbackPresenter newInstance() {
        return newInstance(this.dataManagerProvider, this.preferencesProvider, this.schedulersProvider, this.routerProvider);
    }

    /**
     * Each provider is queried once, in this order. dataManagerProvider supplies the
     * PreferenceStore for setPreferenceHelper, and preferencesProvider supplies the AppRepository
     * for setDataManager.
     */
    public static FeedbackPresenter newInstance(a_2<com.talvonix.base.data.preferences.PreferenceStore> preferenceStoreProvider, a_2<AppRepository> appRepositoryProvider, a_2<RxBus> rxBusProvider, a_2<ApiRepository> apiRepositoryProvider) {
        FeedbackPresenter feedbackPresenter = new FeedbackPresenter();
        PresenterInjector.setPreferenceHelper(feedbackPresenter, preferenceStoreProvider.b());
        PresenterInjector.setDataManager(feedbackPresenter, appRepositoryProvider.b());
        PresenterInjector.setRxEventBus(feedbackPresenter, rxBusProvider.b());
        PresenterInjector.setOkHttpManager(feedbackPresenter, apiRepositoryProvider.b());
        return feedbackPresenter;
    }

    /**
     * Calls none of the PresenterInjector setters, so the returned presenter has none of the four
     * dependencies set.
     */
    public static FeedbackPresenter create() {
        return new FeedbackPresenter();
    }
}
