/*
 * Dagger factory that builds AddressListPresenter and sets the four dependencies the base
 * presenter uses. get and createPresenter build a new presenter on every call, take one instance
 * from each provider, and assign it through PresenterInjector. create returns a bare presenter.
 */
package com.talvonix.base.ui.checkout.address.list;

import dagger.internal.Factory;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.inject.Provider;

public final class AddressListPresenter_Factory implements Factory {
    private Provider<AppRepository> dataManagerProvider;
    private Provider<ApiRepository> okhttpManagerProvider;
    /**
     * Despite its name, this provides the PreferenceStore.
     */
    private Provider<PreferenceStore> presenterProvider;
    /**
     * Provides the RxBus that is injected as the event bus.
     */
    private Provider<RxBus> schedulerProvider;

    /**
     * The argument order is data manager, API repository, preferences, event bus. This differs
     * from the order newInstance takes.
     */
    public AddressListPresenter_Factory(Provider<AppRepository> dataManagerProvider, Provider<ApiRepository> okhttpManagerProvider, Provider<PreferenceStore> presenterProvider, Provider<RxBus> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.okhttpManagerProvider = okhttpManagerProvider;
        this.presenterProvider = presenterProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public AddressListPresenter createPresenter() {
        return newInstance(this.presenterProvider, this.dataManagerProvider, this.schedulerProvider, this.okhttpManagerProvider);
    }

    /**
     * Takes preferences first, matching the order PresenterInjector sets them in.
     */
    public static AddressListPresenter newInstance(Provider<PreferenceStore> presenterProvider2, Provider<AppRepository> dataManagerProvider2, Provider<RxBus> schedulerProvider2, Provider<ApiRepository> okhttpManagerProvider2) {
        AddressListPresenter addressListPresenter = new AddressListPresenter();
        PresenterInjector.setPreferenceHelper(addressListPresenter, presenterProvider2.get());
        PresenterInjector.setDataManager(addressListPresenter, dataManagerProvider2.get());
        PresenterInjector.setRxEventBus(addressListPresenter, schedulerProvider2.get());
        PresenterInjector.setOkHttpManager(addressListPresenter, okhttpManagerProvider2.get());
        return addressListPresenter;
    }

    /**
     * Nothing here sets the presenter's preferences, data manager, event bus or API repository.
     */
    public static AddressListPresenter create() {
        return new AddressListPresenter();
    }
}
