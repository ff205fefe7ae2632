/*
 * Dagger factory that builds ItemsPresenter instances and fills their dependencies through
 * PresenterInjector. get and createPresenter both go through newPresenter, which makes a new
 * presenter on every call and takes one value from each of the four providers at that moment.
 */
package com.talvonix.base.ui.catalog.items;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class ItemsPresenterFactory implements dagger.internal.Factory {
    @Override
    public Object get() {
        return createPresenter();
    }

    private javax.inject.Provider<PreferenceStore> dataManagerProvider;
    private javax.inject.Provider<AppRepository> repositoryProvider;
    private javax.inject.Provider<RxBus> schedulersProvider;
    /**
     * Field names do not match what they provide: dataManagerProvider yields the PreferenceStore,
     * schedulersProvider the RxBus and resourceProvider the ApiRepository.
     */
    private javax.inject.Provider<ApiRepository> resourceProvider;

    public ItemsPresenterFactory(javax.inject.Provider<PreferenceStore> dataManagerProvider, javax.inject.Provider<AppRepository> repositoryProvider, javax.inject.Provider<RxBus> schedulersProvider, javax.inject.Provider<ApiRepository> resourceProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.resourceProvider = resourceProvider;
    }

    
    public ItemsPresenter createPresenter() {
        return newPresenter(this.dataManagerProvider, this.repositoryProvider, this.schedulersProvider, this.resourceProvider);
    }

    public static ItemsPresenter newPresenter(javax.inject.Provider<PreferenceStore> dataManagerProvider, javax.inject.Provider<AppRepository> repositoryProvider, javax.inject.Provider<RxBus> schedulersProvider, javax.inject.Provider<ApiRepository> resourceProvider) {
        ItemsPresenter presenter = new ItemsPresenter();
        // Each provider value goes to its setter: PreferenceStore to setPreferenceHelper,
        // AppRepository to setDataManager, RxBus to setRxEventBus, ApiRepository to
        // setOkHttpManager.
        PresenterInjector.setPreferenceHelper(presenter, dataManagerProvider.get());
        PresenterInjector.setDataManager(presenter, repositoryProvider.get());
        PresenterInjector.setRxEventBus(presenter, schedulersProvider.get());
        PresenterInjector.setOkHttpManager(presenter, resourceProvider.get());
        return presenter;
    }

    public static ItemsPresenter newEmptyPresenter() {
        // No PresenterInjector setter is called, so none of the four dependencies is set.
        return new ItemsPresenter();
    }
}
