/*
 * Builds PaymentPresenter instances for dependency injection. get delegates to providePresenter,
 * which calls newInstance with the four stored providers. newInstance creates a new presenter and
 * sets its preference helper, data manager, event bus and API repository through
 * PresenterInjector. The constructor and newInstance take the providers in different orders.
 */
package com.talvonix.base.ui.checkout.payment;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory {
    private Provider<AppRepository> dataManager;
    private Provider<ApiRepository> orderStore;
    private Provider<PreferenceStore> preferencesHelper;
    private Provider<RxBus> schedulerProvider;

    public PaymentPresenterFactory(Provider<AppRepository> dataManager, Provider<ApiRepository> orderStore, Provider<PreferenceStore> preferencesHelper, Provider<RxBus> schedulerProvider) {
        this.dataManager = dataManager;
        this.orderStore = orderStore;
        this.preferencesHelper = preferencesHelper;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public PaymentPresenter providePresenter() {
        return newInstance(preferencesHelper, dataManager, schedulerProvider, orderStore);
    }

    public static PaymentPresenter newInstance(Provider<PreferenceStore> preferencesHelper, Provider<AppRepository> dataManager, Provider<RxBus> schedulerProvider, Provider<ApiRepository> orderStore) {
        PaymentPresenter payload = new PaymentPresenter();
        // Each provider's get is called once for every presenter built, in this order.
        PresenterInjector.setPreferenceHelper(payload, preferencesHelper.get());
        PresenterInjector.setDataManager(payload, dataManager.get());
        PresenterInjector.setRxEventBus(payload, schedulerProvider.get());
        PresenterInjector.setOkHttpManager(payload, orderStore.get());
        return payload;
    }

    /**
     * Returns a presenter with none of its dependencies set, unlike newInstance.
     */
    public static PaymentPresenter create() {
        return new PaymentPresenter();
    }
}
