/*
 * Creates a CheckoutPresenter and fills in its dependencies from four providers. b hands off to
 * the static provideCheckoutPresenter. That method builds the presenter with newPresenter, calls b
 * on each provider, passes the results to the PresenterInjector setters and to
 * CheckoutPresenterSetters, and returns the presenter. Because the dependencies are set after the
 * constructor returns, CheckoutPresenter's constructor cannot use any of them.
 */
package com.talvonix.base.ui.checkout.bucket;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class CheckoutPresenterFactory
    implements a.b.c_2 {

    private javax.a.a_2<PreferenceStore> preferencesHelperProvider;

    private javax.a.a_2<AppRepository> repositoryProvider;

    private javax.a.a_2<RxBus> schedulersProvider;

    private javax.a.a_2<ApiRepository> orderRepositoryProvider;

    public CheckoutPresenterFactory(javax.a.a_2<PreferenceStore> preferencesHelperProvider,
                                    javax.a.a_2<AppRepository> repositoryProvider,
                                    javax.a.a_2<RxBus> schedulersProvider,
                                    javax.a.a_2<ApiRepository> orderRepositoryProvider) {
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public CheckoutPresenter b() {
        return provideCheckoutPresenter(preferencesHelperProvider, repositoryProvider, schedulersProvider, orderRepositoryProvider);
    }

    /**
     * Static, so the same wiring can run with any four providers without a factory instance.
     */
    public static CheckoutPresenter provideCheckoutPresenter
        (javax.a.a_2<PreferenceStore> preferencesHelperProvider,
         javax.a.a_2<AppRepository> repositoryProvider,
         javax.a.a_2<RxBus> schedulersProvider,
         javax.a.a_2<ApiRepository> orderRepositoryProvider) {
        CheckoutPresenter result = newPresenter();
        PresenterInjector.setPreferenceHelper(result, preferencesHelperProvider.b());
        PresenterInjector.setDataManager(result, repositoryProvider.b());
        PresenterInjector.setRxEventBus(result, schedulersProvider.b());
        PresenterInjector.setOkHttpManager(result, orderRepositoryProvider.b());
        // schedulersProvider.b() is called a second time instead of reusing the value given to
        // setRxEventBus. Whether both fields get the same RxBus therefore depends on that
        // provider.
        CheckoutPresenterSetters.setPresenterDependency(result, schedulersProvider.b());
        return result;
    }

    public static CheckoutPresenter newPresenter() {
        return new CheckoutPresenter();
    }
}
