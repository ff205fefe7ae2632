/*
 * Builds CashbackPresenter instances for dependency injection. get creates a new presenter on
 * every call and gives it four provided objects through PresenterInjector setters: the
 * PreferenceStore as preference helper, the AppRepository as data manager, the RxBus as event bus
 * and the ApiRepository through setOkHttpManager.
 */
package com.talvonix.base.ui.cashback;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class CashbackPresenterFactory implements dagger.internal.Factory<CashbackPresenter> {
    private javax.inject.Provider<PreferenceStore> dataManagerProvider;
    private javax.inject.Provider<AppRepository> repositoryProvider;
    private javax.inject.Provider<RxBus> schedulersProvider;
    private javax.inject.Provider<ApiRepository> resourceProvider;

    public CashbackPresenterFactory(javax.inject.Provider<PreferenceStore> dataManagerProvider, javax.inject.Provider<AppRepository> repositoryProvider, javax.inject.Provider<RxBus> schedulersProvider, javax.inject.Provider<ApiRepository> resourceProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.resourceProvider = resourceProvider;
    }

    public CashbackPresenter get() {
        return CashbackPresenterFactory.newInstance(this.dataManagerProvider, this.repositoryProvider, this.schedulersProvider, this.resourceProvider);
    }

    /**
     * Each provider is asked once per call, so whether presenters share these objects depends on
     * the providers' scope.
     */
    public static CashbackPresenter newInstance(javax.inject.Provider<PreferenceStore> dataManagerProvider, javax.inject.Provider<AppRepository> repositoryProvider, javax.inject.Provider<RxBus> schedulersProvider, javax.inject.Provider<ApiRepository> resourceProvider) {
        CashbackPresenter instance = new CashbackPresenter();
        PresenterInjector.setPreferenceHelper(instance, dataManagerProvider.get());
        PresenterInjector.setDataManager(instance, repositoryProvider.get());
        PresenterInjector.setRxEventBus(instance, schedulersProvider.get());
        PresenterInjector.setOkHttpManager(instance, resourceProvider.get());
        return instance;
    }

    /**
     * Unlike newInstance, returns a presenter with none of the four dependencies set.
     */
    public static CashbackPresenter newPresenter() {
        return new CashbackPresenter();
    }

}
