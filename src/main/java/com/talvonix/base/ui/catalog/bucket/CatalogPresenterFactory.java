/*
 * Dagger factory for CatalogPresenter. Each get builds a new presenter and fills its dependencies
 * through PresenterInjector, using the providers given at construction. The PreferenceStore
 * becomes the preference helper, the AppRepository the data manager, the RxBus the event bus and
 * the ApiRepository the OkHttp manager.
 */
package com.talvonix.base.ui.catalog.bucket;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogPresenterFactory
        implements Factory {
    private Provider<PreferenceStore> dataManagerProvider;
    private Provider<AppRepository> repositoryProvider;
    private Provider<RxBus> schedulersProvider;
    private Provider<ApiRepository> bucketRepositoryProvider;

    public CatalogPresenterFactory(Provider<PreferenceStore> dataManagerProvider, Provider<AppRepository> repositoryProvider, Provider<RxBus> schedulersProvider, Provider<ApiRepository> bucketRepositoryProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.bucketRepositoryProvider = bucketRepositoryProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public CatalogPresenter createPresenter() {
        // Each call makes a new presenter and calls get on every provider again.
        CatalogPresenter catalogPresenter = newInstance(this.dataManagerProvider, this.repositoryProvider, this.schedulersProvider, this.bucketRepositoryProvider);
        return catalogPresenter;
    }

    public static CatalogPresenter newInstance(Provider<PreferenceStore> dataMan, Provider<AppRepository> repo,
            Provider<RxBus> rxEventBus, Provider<ApiRepository> bucRepo) {
        CatalogPresenter catalogPresenter = new CatalogPresenter();
        // The injector setters must run before any presenter method, since the presenter reaches
        // these dependencies through its getters.
        PresenterInjector.setPreferenceHelper(catalogPresenter, dataMan.get());
        PresenterInjector.setDataManager(catalogPresenter, repo.get());
        PresenterInjector.setRxEventBus(catalogPresenter, rxEventBus.get());
        PresenterInjector.setOkHttpManager(catalogPresenter, bucRepo.get());
        return catalogPresenter;
    }

    /**
     * Builds a presenter with none of its dependencies set.
     */
    public static CatalogPresenter newCatalogPresenter() {
        return new CatalogPresenter();
    }
}
