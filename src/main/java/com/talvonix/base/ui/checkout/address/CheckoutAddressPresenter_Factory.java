/*
 * Builds CheckoutAddressPresenter instances for Dagger. get delegates to createPresenter, which
 * calls newInstance with the four stored providers. Each call therefore creates a new presenter
 * and asks every provider for a value. create makes a presenter with none of these dependencies
 * set.
 */
package com.talvonix.base.ui.checkout.address;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class CheckoutAddressPresenter_Factory implements dagger.internal.Factory<CheckoutAddressPresenter> {
    private javax.inject.Provider<PreferenceStore> configProvider;
    private javax.inject.Provider<AppRepository> dataManagerProvider;
    private javax.inject.Provider<RxBus> rxSchedulerProvider;
    private javax.inject.Provider<ApiRepository> realmProvider;

    public CheckoutAddressPresenter_Factory(javax.inject.Provider<PreferenceStore> configProvider, javax.inject.Provider<AppRepository> dataManagerProvider, javax.inject.Provider<RxBus> rxSchedulerProvider, javax.inject.Provider<ApiRepository> realmProvider) {
        this.configProvider = configProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.rxSchedulerProvider = rxSchedulerProvider;
        this.realmProvider = realmProvider;
    }

    @Override
    public CheckoutAddressPresenter get() {
        return this.createPresenter();
    }

    public CheckoutAddressPresenter createPresenter() {
        return newInstance(this.configProvider, this.dataManagerProvider, this.rxSchedulerProvider, this.realmProvider);
    }

    public static CheckoutAddressPresenter newInstance(javax.inject.Provider<PreferenceStore> configProvider, javax.inject.Provider<AppRepository> dataManagerProvider, javax.inject.Provider<RxBus> rxSchedulerProvider, javax.inject.Provider<ApiRepository> realmProvider) {
        // The presenter is built empty and then filled through PresenterInjector. The
        // PreferenceStore becomes its preference helper, the AppRepository its data manager and
        // the RxBus its event bus. The ApiRepository is the value set by setOkHttpManager. These
        // must be set before the presenter runs, since its methods read the preference helper and
        // data manager.
        CheckoutAddressPresenter instance = new CheckoutAddressPresenter();
        PresenterInjector.setPreferenceHelper(instance, configProvider.get());
        PresenterInjector.setDataManager(instance, dataManagerProvider.get());
        PresenterInjector.setRxEventBus(instance, rxSchedulerProvider.get());
        PresenterInjector.setOkHttpManager(instance, realmProvider.get());
        return instance;
    }

    public static CheckoutAddressPresenter create() {
        // No injector calls run here, so the presenter's preference helper and data manager stay
        // unset until something else supplies them.
        return new CheckoutAddressPresenter();
    }
}
