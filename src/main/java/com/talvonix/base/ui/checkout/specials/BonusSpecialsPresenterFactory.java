/*
 * Creates injected BonusSpecialsPresenter instances for the dependency graph. get() delegates to
 * providePresenter, which passes the four stored providers to the static createPresenter. That
 * method builds a new presenter and calls get() once on each provider in a fixed order, then hands
 * each value to the matching PresenterInjector setter. No presenter is cached, so every request
 * yields a separate instance. newPresenter is the only path that returns one without injection.
 */
package com.talvonix.base.ui.checkout.specials;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class BonusSpecialsPresenterFactory implements dagger.internal.Factory {
    private javax.inject.Provider<PreferenceStore> repositoryProvider;
    private javax.inject.Provider<AppRepository> requestProvider;
    private javax.inject.Provider<RxBus> resourceProvider;
    private javax.inject.Provider<ApiRepository> userProvider;

    public BonusSpecialsPresenterFactory(javax.inject.Provider<PreferenceStore> repositoryProvider, javax.inject.Provider<AppRepository> requestProvider, javax.inject.Provider<RxBus> resourceProvider, javax.inject.Provider<ApiRepository> userProvider) {
        this.repositoryProvider = repositoryProvider;
        this.requestProvider = requestProvider;
        this.resourceProvider = resourceProvider;
        this.userProvider = userProvider;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public BonusSpecialsPresenter providePresenter() {
        return createPresenter(repositoryProvider, requestProvider, resourceProvider, userProvider);
    }

    /**
     * The field names differ from the types they supply: repositoryProvider gives the
     * PreferenceStore, requestProvider the AppRepository, resourceProvider the RxBus and
     * userProvider the ApiRepository.
     */
    public static BonusSpecialsPresenter createPresenter(
            javax.inject.Provider<PreferenceStore> repositoryProvider, javax.inject.Provider<AppRepository> requestProvider,
            javax.inject.Provider<RxBus> resourceProvider, javax.inject.Provider<ApiRepository> userProvider) {
       BonusSpecialsPresenter instance = new BonusSpecialsPresenter();
        PresenterInjector.setPreferenceHelper(instance, repositoryProvider.get());
        PresenterInjector.setDataManager(instance, requestProvider.get());
        PresenterInjector.setRxEventBus(instance, resourceProvider.get());
        PresenterInjector.setOkHttpManager(instance, userProvider.get());
        return instance;
    }

    /**
     * No dependencies are set on the returned presenter.
     */
    public static BonusSpecialsPresenter newPresenter() {
        return new BonusSpecialsPresenter();
    }
}
