/*
 * Dagger factory that builds AddAddressPresenter and sets the four dependencies the base presenter
 * uses. get and createPresenter build a new presenter on every call, take one instance from each
 * provider, and assign it through PresenterInjector. create returns a bare presenter.
 */
package com.talvonix.base.ui.checkout.address.add;

import dagger.internal.Factory;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.inject.Provider;

public final class AddAddressPresenter_Factory implements Factory {
    private Provider<AppRepository> dataManagerProvider;
    private Provider<ApiRepository> okhttpManagerProvider;
    private Provider<PreferenceStore> preferencesProvider;
    /**
     * Despite its name, this holds the RxBus provider, which is injected as the presenter's event
     * bus.
     */
    private Provider<RxBus> schedulerProvider;

    /**
     * The argument order is preferences, data manager, event bus, API repository. This differs
     * from the order in AddressListPresenter_Factory's constructor.
     */
    public AddAddressPresenter_Factory(Provider<PreferenceStore> preferencesProvider, Provider<AppRepository> dataManagerProvider, Provider<RxBus> schedulerProvider, Provider<ApiRepository> okhttpManagerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.okhttpManagerProvider = okhttpManagerProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public AddAddressPresenter createPresenter() {
        return newInstance(this.preferencesProvider, this.dataManagerProvider, this.schedulerProvider, this.okhttpManagerProvider);
    }

    public static AddAddressPresenter newInstance(Provider<PreferenceStore> preferencesProvider2, Provider<AppRepository> dataManagerProvider2, Provider<RxBus> schedulerProvider2, Provider<ApiRepository> okhttpManagerProvider2) {
        AddAddressPresenter addAddressPresenter = new AddAddressPresenter();
        PresenterInjector.setPreferenceHelper(addAddressPresenter, preferencesProvider2.get());
        PresenterInjector.setDataManager(addAddressPresenter, dataManagerProvider2.get());
        PresenterInjector.setRxEventBus(addAddressPresenter, schedulerProvider2.get());
        PresenterInjector.setOkHttpManager(addAddressPresenter, okhttpManagerProvider2.get());
        return addAddressPresenter;
    }

    /**
     * Nothing here sets the presenter's preferences, data manager, event bus or API repository.
     */
    public static AddAddressPresenter create() {
        return new AddAddressPresenter();
    }
}
