/*
 * Builds ActiveOrdersPresenter instances as a Dagger factory. get goes through createPresenter and
 * provideInstance, which construct a presenter and fill in its preference store, data manager,
 * event bus and API repository through PresenterInjector. Each call takes a fresh value from each
 * Provider. newPresenter builds one without calling any PresenterInjector setter.
 */
package com.talvonix.base.ui.order.list;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class ActiveOrdersPresenterProvider implements dagger.internal.Factory {

    private javax.inject.Provider<PreferenceStore> preferencesHelperProvider;
    /**
     * Supplies the RxBus that provideInstance installs with setRxEventBus.
     */
    private javax.inject.Provider<RxBus> schedulersProvider;
    private javax.inject.Provider<AppRepository> orderRepositoryProvider;
    private javax.inject.Provider<ApiRepository> apiServiceProvider;

    public ActiveOrdersPresenterProvider(javax.inject.Provider<PreferenceStore> preferencesHelperProvider, javax.inject.Provider<RxBus> schedulersProvider, javax.inject.Provider<AppRepository> orderRepositoryProvider, javax.inject.Provider<ApiRepository> apiServiceProvider) {
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.schedulersProvider = schedulersProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public ActiveOrdersPresenter createPresenter() {
        // The arguments are reordered to match provideInstance, whose second parameter is the
        // AppRepository provider and third the RxBus provider.
        return provideInstance(preferencesHelperProvider, orderRepositoryProvider,schedulersProvider, apiServiceProvider);
    }

    public static ActiveOrdersPresenter newPresenter() {
        return new ActiveOrdersPresenter();
    }

    public static ActiveOrdersPresenter provideInstance(javax.inject.Provider<PreferenceStore> preferencesHelperProvider, javax.inject.Provider<AppRepository> orderRepositoryProvider,
                                          javax.inject.Provider<RxBus> schedulersProvider, javax.inject.Provider<ApiRepository> apiServiceProvider) {
        // Each Provider's get is called once per presenter, so each presenter receives whatever
        // instance its provider yields for this call.
        ActiveOrdersPresenter instance = new ActiveOrdersPresenter();
        PresenterInjector.setPreferenceHelper(instance, preferencesHelperProvider.get());
        PresenterInjector.setDataManager(instance, orderRepositoryProvider.get());
        PresenterInjector.setRxEventBus(instance, schedulersProvider.get());
        PresenterInjector.setOkHttpManager(instance, apiServiceProvider.get());
        return instance;
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
