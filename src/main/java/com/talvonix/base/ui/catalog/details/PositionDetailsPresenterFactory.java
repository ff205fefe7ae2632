/*
 * Builds PositionDetailsPresenter instances for Dagger from four providers. get and the instance
 * createPresenter both forward to the static createPresenter. That method constructs a presenter,
 * then hands it the preference store, app repository, RxBus and API repository through
 * PresenterInjector setters, calling each provider's get once. create returns a bare presenter on
 * which none of these setters has run.
 */
package com.talvonix.base.ui.catalog.details;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class PositionDetailsPresenterFactory implements dagger.internal.Factory {
    /**
     * The factory keeps the providers, not their values, so each createPresenter call asks every
     * provider again.
     */
    private javax.inject.Provider<PreferenceStore> localRepositoryProvider;

    private javax.inject.Provider<AppRepository> remoteRepositoryProvider;

    private javax.inject.Provider<RxBus> eventBusProvider;

    private javax.inject.Provider<ApiRepository> bucketRepositoryProvider;

    public PositionDetailsPresenterFactory(javax.inject.Provider<PreferenceStore> localRepositoryProvider, javax.inject.Provider<AppRepository> remoteRepositoryProvider, javax.inject.Provider<RxBus> eventBusProvider, javax.inject.Provider<ApiRepository> bucketRepositoryProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.bucketRepositoryProvider = bucketRepositoryProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public PositionDetailsPresenter createPresenter() {
        return createPresenter(localRepositoryProvider, remoteRepositoryProvider, eventBusProvider, bucketRepositoryProvider);
    }

    public static PositionDetailsPresenter createPresenter(javax.inject.Provider<PreferenceStore> localRepositoryProvider,
                                                           javax.inject.Provider<AppRepository> remoteRepositoryProvider,
                                                           javax.inject.Provider<RxBus> eventBusProvider,
                                                           javax.inject.Provider<ApiRepository> bucketRepositoryProvider) {
        // The presenter is built with its no-argument constructor and its dependencies are set
        // afterwards, so none of them is present while the constructor runs.
        PositionDetailsPresenter instance = new PositionDetailsPresenter();
        PresenterInjector.setPreferenceHelper(instance, localRepositoryProvider.get());
        PresenterInjector.setDataManager(instance, remoteRepositoryProvider.get());
        PresenterInjector.setRxEventBus(instance, eventBusProvider.get());
        // The setter names differ from the provider names: PreferenceStore goes to
        // setPreferenceHelper, AppRepository to setDataManager, and ApiRepository to
        // setOkHttpManager. Keep this pairing if the order changes.
        PresenterInjector.setOkHttpManager(instance, bucketRepositoryProvider.get());
        return instance;
    }

    /**
     * Skips all four PresenterInjector setters, unlike createPresenter.
     */
    public static PositionDetailsPresenter create() {
        return new PositionDetailsPresenter();
    }
}
