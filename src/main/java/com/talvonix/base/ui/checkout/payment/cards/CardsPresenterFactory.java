/*
 * Builds CheckoutPaymentCardsPresenter instances for dependency injection. get goes through
 * providePresenter to newInstance, which makes a new presenter and sets its preference helper,
 * data manager, event bus and API repository through PresenterInjector. Here the constructor takes
 * the providers in the same order as newInstance.
 */
package com.talvonix.base.ui.checkout.payment.cards;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardsPresenterFactory implements Factory {
    private Provider<AppRepository> dataManager;
    private Provider<ApiRepository> orderStore;
    private Provider<PreferenceStore> preferencesHelper;
    private Provider<RxBus> schedulerProvider;

    public CardsPresenterFactory(Provider<PreferenceStore> preferencesHelper, Provider<AppRepository> dataManager, Provider<RxBus> schedulerProvider, Provider<ApiRepository> orderStore) {
        this.preferencesHelper = preferencesHelper;
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.orderStore = orderStore;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public CheckoutPaymentCardsPresenter providePresenter() {
        return newInstance(preferencesHelper, dataManager, schedulerProvider, orderStore);
    }

    /**
     * Every call pulls a value from each of the four providers, so a provider that creates new
     * objects gives each presenter its own.
     */
    public static CheckoutPaymentCardsPresenter newInstance(Provider<PreferenceStore> preferencesHelper, Provider<AppRepository> dataManager, Provider<RxBus> schedulerProvider, Provider<ApiRepository> orderStore) {
        CheckoutPaymentCardsPresenter payload = new CheckoutPaymentCardsPresenter();
        PresenterInjector.setPreferenceHelper(payload, preferencesHelper.get());
        PresenterInjector.setDataManager(payload, dataManager.get());
        PresenterInjector.setRxEventBus(payload, schedulerProvider.get());
        PresenterInjector.setOkHttpManager(payload, orderStore.get());
        return payload;
    }

    /**
     * Leaves all injected dependencies unset.
     */
    public static CheckoutPaymentCardsPresenter create() {
        return new CheckoutPaymentCardsPresenter();
    }
}
