package com.talvonix.base.ui.checkout.address;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

/**
 * Builds CheckoutAddressPresenter instances with four dependencies supplied by providers.
 */
public final class CheckoutAddressPresenter_Factory implements a.b.c_2<CheckoutAddressPresenter> {
    private javax.a.a_2<PreferenceStore> configProvider;
    private javax.a.a_2<AppRepository> dataManagerProvider;
    private javax.a.a_2<RxBus> rxSchedulerProvider;
    private javax.a.a_2<ApiRepository> realmProvider;

    @Override
    public CheckoutAddressPresenter b() {
        return this.createPresenter();
    }

    public CheckoutAddressPresenter createPresenter() {
        return newInstance(this.configProvider, this.dataManagerProvider, this.rxSchedulerProvider, this.realmProvider);
    }

    /**
     * Calls b() once on each provider per presenter. The results are set through PresenterInjector
     * before the instance is returned.
     */
    public static CheckoutAddressPresenter newInstance(javax.a.a_2<PreferenceStore> configProvider, javax.a.a_2<AppRepository> dataManagerProvider, javax.a.a_2<RxBus> rxSchedulerProvider, javax.a.a_2<ApiRepository> realmProvider) {
        CheckoutAddressPresenter instance = new CheckoutAddressPresenter();
        PresenterInjector.setPreferenceHelper(instance, configProvider.b());
        PresenterInjector.setDataManager(instance, dataManagerProvider.b());
        PresenterInjector.setRxEventBus(instance, rxSchedulerProvider.b());
        PresenterInjector.setOkHttpManager(instance, realmProvider.b());
        return instance;
    }

    /**
     * Returns a bare presenter. None of the four dependencies set in newInstance are applied here.
     */
    public static CheckoutAddressPresenter create() {
        return new CheckoutAddressPresenter();
    }
}
