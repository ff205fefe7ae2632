package com.talvonix.base.ui.splash;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

/**
 * Builds PaymentMoneyPresenter instances and injects their four dependencies.
 */
public final class SplashPresenterFactory implements a.b.c_2 {

    private javax.a.a_2<PreferenceStore> preferenceStoreProvider;
    private javax.a.a_2<AppRepository> appRepositoryProvider;
    private javax.a.a_2<RxBus> rxBusProvider;
    private javax.a.a_2<ApiRepository> apiRepositoryProvider;

    @Override
    public Object b() {
        return get();
    }

    public PaymentMoneyPresenter get() {
        return createPresenter(preferenceStoreProvider, appRepositoryProvider, rxBusProvider,
                apiRepositoryProvider);
    }

    public static PaymentMoneyPresenter create() {
        // Returns a presenter with none of the four dependencies set.
        return new PaymentMoneyPresenter();
    }

    /**
     * Each provider is read exactly once, in this order; a null provider throws
     * NullPointerException before any presenter is returned.
     */
    public static PaymentMoneyPresenter createPresenter(javax.a.a_2<PreferenceStore> preferenceStoreProvider,
                                                        javax.a.a_2<AppRepository> appRepositoryProvider,
                                                        javax.a.a_2<RxBus> rxBusProvider,
                                                        javax.a.a_2<ApiRepository> apiRepositoryProvider) {
        PaymentMoneyPresenter instance = new PaymentMoneyPresenter();
        PresenterInjector.setPreferenceHelper(instance, preferenceStoreProvider.b());
        PresenterInjector.setDataManager(instance, appRepositoryProvider.b());
        PresenterInjector.setRxEventBus(instance, rxBusProvider.b());
        PresenterInjector.setOkHttpManager(instance, apiRepositoryProvider.b());
        return instance;
    }
}
