/*
 * Dagger factory that builds a new PositionsPresenter on each get and fills its dependencies from
 * four providers. provide forwards to injectPresenter, which creates the presenter and passes each
 * provider's current value to PresenterInjector, while newPresenter builds one with no
 * dependencies set.
 */
package com.talvonix.base.ui.catalog3;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PositionsPresenterFactory
        implements Factory {
    /**
     * Supplies the PreferenceStore given to setPreferenceHelper; the next three feed
     * setDataManager, setRxEventBus and setOkHttpManager in declaration order.
     */
    private Provider<PreferenceStore> dataSourceProvider;
    private Provider<AppRepository> remoteDataSourceProvider;
    private Provider<RxBus> schedulerProvider;
    private Provider<ApiRepository> localDataSourceProvider;

    public PositionsPresenterFactory(Provider<PreferenceStore> dataSourceProvider, Provider<AppRepository> remoteDataSourceProvider, Provider<RxBus> schedulerProvider, Provider<ApiRepository> localDataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    /**
     * Untyped Factory entry point; each call yields a fresh presenter.
     */
    @Override
    public Object get() {
        return provide();
    }

    public PositionsPresenter provide() {
        return injectPresenter(
                dataSourceProvider,
                remoteDataSourceProvider,
                schedulerProvider,
                localDataSourceProvider);
    }

    public static PositionsPresenter injectPresenter(Provider<PreferenceStore> dataSourceProvider,
                                                     Provider<AppRepository> remoteDataSourceProvider,
                                                     Provider<RxBus> schedulerProvider,
                                                     Provider<ApiRepository> localDataSourceProvider) {
        // Each provider's get is called once per presenter, so whether the injected objects are
        // shared is decided by the providers.
        PositionsPresenter positionsPresenter = new PositionsPresenter();
        PresenterInjector.setPreferenceHelper(positionsPresenter, dataSourceProvider.get());
        PresenterInjector.setDataManager(positionsPresenter, remoteDataSourceProvider.get());
        PresenterInjector.setRxEventBus(positionsPresenter, schedulerProvider.get());
        PresenterInjector.setOkHttpManager(positionsPresenter, localDataSourceProvider.get());
        return positionsPresenter;
    }

    /**
     * Returns a presenter with none of the four dependencies set.
     */
    public static PositionsPresenter newPresenter() {
        return new PositionsPresenter();
    }
}
