/*
 * Dagger factory for the splash presenter: get() builds a new PaymentMoneyPresenter on every call
 * and fills it from four providers through PresenterInjector setters. create() skips the
 * dependencies and returns a bare instance, so an instance built with it gets none of the four
 * values this class sets.
 */
package com.talvonix.base.ui.splash;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class SplashPresenterFactory implements dagger.internal.Factory<PaymentMoneyPresenter> {

    private javax.inject.Provider<PreferenceStore> preferenceStoreProvider;
    private javax.inject.Provider<AppRepository> appRepositoryProvider;
    private javax.inject.Provider<RxBus> rxBusProvider;
    private javax.inject.Provider<ApiRepository> apiRepositoryProvider;

    public SplashPresenterFactory(javax.inject.Provider<PreferenceStore> preferenceStoreProvider,
                                  javax.inject.Provider<AppRepository> appRepositoryProvider,
                                  javax.inject.Provider<RxBus> rxBusProvider,
                                  javax.inject.Provider<ApiRepository> apiRepositoryProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.rxBusProvider = rxBusProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    /**
     * Each call asks every provider for a value again, so whether separate presenters share those
     * objects depends on how the providers are bound.
     */
    public PaymentMoneyPresenter get() {
        return createPresenter(preferenceStoreProvider, appRepositoryProvider, rxBusProvider,
                apiRepositoryProvider);
    }

    public static PaymentMoneyPresenter create() {
        // No injector setter is called on this instance.
        return new PaymentMoneyPresenter();
    }

    public static PaymentMoneyPresenter createPresenter(javax.inject.Provider<PreferenceStore> preferenceStoreProvider,
                                                        javax.inject.Provider<AppRepository> appRepositoryProvider,
                                                        javax.inject.Provider<RxBus> rxBusProvider,
                                                        javax.inject.Provider<ApiRepository> apiRepositoryProvider) {
        // The providers are read in a fixed order (preference store, app repository, bus, API
        // repository), one get() each; a provider that throws stops construction before the later
        // setters run.
        PaymentMoneyPresenter instance = new PaymentMoneyPresenter();
        PresenterInjector.setPreferenceHelper(instance, preferenceStoreProvider.get());
        PresenterInjector.setDataManager(instance, appRepositoryProvider.get());
        PresenterInjector.setRxEventBus(instance, rxBusProvider.get());
        PresenterInjector.setOkHttpManager(instance, apiRepositoryProvider.get());
        return instance;
    }
}
