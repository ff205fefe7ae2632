/*
 * Builds TypeAddressPresenter instances for Dagger. Each create call makes a new presenter and
 * fills its four dependencies through PresenterInjector setters, taking them from the providers
 * given to the constructor. newInstance instead returns a presenter with none of them set.
 */
package com.talvonix.base.ui.checkout.address.type;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class TypeAddressPresenterFactory implements dagger.internal.Factory {
    private javax.inject.Provider<PreferenceStore> preferencesProvider;
    private javax.inject.Provider<AppRepository> repositoryProvider;
    /**
     * Field names are kept as they stand: this one supplies the RxBus, and interactorProvider
     * supplies the ApiRepository.
     */
    private javax.inject.Provider<RxBus> resourceProvider;
    private javax.inject.Provider<ApiRepository> interactorProvider;

    public TypeAddressPresenterFactory(javax.inject.Provider<PreferenceStore> preferencesProvider, javax.inject.Provider<AppRepository> repositoryProvider, javax.inject.Provider<RxBus> resourceProvider, javax.inject.Provider<ApiRepository> interactorProvider) {
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;
        this.resourceProvider = resourceProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        return this.create();
    }

    public TypeAddressPresenter create() {
        return createInstance(this.preferencesProvider, this.repositoryProvider, this.resourceProvider, this.interactorProvider);
    }

    public static TypeAddressPresenter createInstance(javax.inject.Provider<PreferenceStore> preferencesProvider,
                                                      javax.inject.Provider<AppRepository> manager, javax.inject.Provider<RxBus> resourceProvider,
                                                      javax.inject.Provider<ApiRepository> interactorProvider) {
        // Each provider's get is called once per instance, in the order preferences, repository,
        // event bus, API repository. A provider that throws stops construction before the
        // presenter is returned.
        TypeAddressPresenter instance = new TypeAddressPresenter();
        PresenterInjector.setPreferenceHelper(instance, preferencesProvider.get());
        PresenterInjector.setDataManager(instance, manager.get());
        PresenterInjector.setRxEventBus(instance, resourceProvider.get());
        PresenterInjector.setOkHttpManager(instance, interactorProvider.get());
        return instance;
    }

    /**
     * Skips every PresenterInjector setter, so the result has no preferences, repository, bus or
     * API repository.
     */
    public static TypeAddressPresenter newInstance() {
        return new TypeAddressPresenter();
    }
}
