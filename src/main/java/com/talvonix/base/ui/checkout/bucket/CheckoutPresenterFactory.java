package com.talvonix.base.ui.checkout.bucket;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

/**
 * Builds a CheckoutPresenter from four providers, asking each provider for a value every time b()
 * runs.
 */
public final class CheckoutPresenterFactory
    implements dagger.internal.Factory<CheckoutPresenter> {

    private javax.inject.Provider<PreferenceStore> preferencesHelperProvider;

    private javax.inject.Provider<AppRepository> repositoryProvider;

    private javax.inject.Provider<RxBus> schedulersProvider;

    private javax.inject.Provider<ApiRepository> orderRepositoryProvider;

    @Override
    public CheckoutPresenter get() {
        return provideCheckoutPresenter(preferencesHelperProvider, repositoryProvider, schedulersProvider, orderRepositoryProvider);
    }

    public static CheckoutPresenter provideCheckoutPresenter
        (javax.inject.Provider<PreferenceStore> preferencesHelperProvider,
         javax.inject.Provider<AppRepository> repositoryProvider,
         javax.inject.Provider<RxBus> schedulersProvider,
         javax.inject.Provider<ApiRepository> orderRepositoryProvider) {
        // Dependencies are assigned only after construction, so none of them is set yet while the
        // CheckoutPresenter constructor runs.
        CheckoutPresenter result = newPresenter();
        PresenterInjector.setPreferenceHelper(result, preferencesHelperProvider.get());
        PresenterInjector.setDataManager(result, repositoryProvider.get());
        PresenterInjector.setRxEventBus(result, schedulersProvider.get());
        PresenterInjector.setOkHttpManager(result, orderRepositoryProvider.get());
        // Calls schedulersProvider.b() a second time. Whether rxEventBus7 gets the same RxBus as
        // setRxEventBus depends on that provider.
        CheckoutPresenterSetters.setPresenterDependency(result, schedulersProvider.get());
        return result;
    }

    public static CheckoutPresenter newPresenter() {
        return new CheckoutPresenter();
    }
}
