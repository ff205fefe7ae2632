/*
 * Builds PickupOrderDetailsPresenter instances for dependency injection. The constructor keeps
 * four providers. Every get or createPresenter call passes them to newInstance, which creates a
 * fresh presenter and hands it one value from each provider through the PresenterInjector setters.
 */
package com.talvonix.base.ui.order.details.pickup;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.inject.Provider;

public final class PickupOrderDetailsPresenterFactory
        implements dagger.internal.Factory {

    public static PickupOrderDetailsPresenter newInstance(
            Provider<PreferenceStore> preferencesHelperProvider, Provider<AppRepository> dataManagerProvider, Provider<RxBus> schedulersProvider, Provider<ApiRepository> pickupRepositoryProvider) {
        final PickupOrderDetailsPresenter presenter = new PickupOrderDetailsPresenter();

        // Each provider's get is called once per presenter, so a provider that returns new objects
        // gives each presenter its own instance.
        PresenterInjector.setPreferenceHelper(presenter, (PreferenceStore) preferencesHelperProvider.get());
        PresenterInjector.setDataManager(presenter, (AppRepository) dataManagerProvider.get());
        // The provider named schedulersProvider supplies the RxBus. pickupRepositoryProvider
        // supplies the ApiRepository passed to setOkHttpManager.
        PresenterInjector.setRxEventBus(presenter, (RxBus) schedulersProvider.get());
        PresenterInjector.setOkHttpManager(presenter, (ApiRepository) pickupRepositoryProvider.get());

        return presenter;
    }

    /**
     * Returns a presenter with none of the four dependencies set.
     */
    public static PickupOrderDetailsPresenter newEmptyPresenter() {
        return new PickupOrderDetailsPresenter();
    }

    public PickupOrderDetailsPresenter createPresenter() {

        return newInstance(this.preferencesHelperProvider, this.dataManagerProvider, this.schedulersProvider, this.pickupRepositoryProvider);

    }

    /**
     * Nothing is cached, so every call builds a new presenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    private Provider<PreferenceStore> preferencesHelperProvider;
    private Provider<AppRepository> dataManagerProvider;
    private Provider<RxBus> schedulersProvider;
    private Provider<ApiRepository> pickupRepositoryProvider;

    public PickupOrderDetailsPresenterFactory(
            Provider<PreferenceStore> preferencesHelperProvider, Provider<AppRepository> dataManagerProvider, Provider<RxBus> schedulersProvider, Provider<ApiRepository> pickupRepositoryProvider) {
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.pickupRepositoryProvider = pickupRepositoryProvider;
    }
}
