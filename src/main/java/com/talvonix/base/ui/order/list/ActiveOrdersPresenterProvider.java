package com.talvonix.base.ui.order.list;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

/**
 * Builds ActiveOrdersPresenter with its four dependencies. Each b() call creates a new instance.
 */
public final class ActiveOrdersPresenterProvider implements a.b.c_2 {

    private javax.a.a_2<PreferenceStore> preferencesHelperProvider;
    private javax.a.a_2<RxBus> schedulersProvider;
    private javax.a.a_2<AppRepository> orderRepositoryProvider;
    private javax.a.a_2<ApiRepository> apiServiceProvider;

    public ActiveOrdersPresenter createPresenter() {
        // Arguments follow provideInstance's order, not field order: repository second, bus third.
        return provideInstance(preferencesHelperProvider, orderRepositoryProvider,schedulersProvider, apiServiceProvider);
    }

    /**
     * Returns a presenter with none of the four dependencies set.
     */
    public static ActiveOrdersPresenter newPresenter() {
        return new ActiveOrdersPresenter();
    }

    public static ActiveOrdersPresenter provideInstance(javax.a.a_2<PreferenceStore> preferencesHelperProvider, javax.a.a_2<AppRepository> orderRepositoryProvider,
                                          javax.a.a_2<RxBus> schedulersProvider, javax.a.a_2<ApiRepository> apiServiceProvider) {
        ActiveOrdersPresenter instance = new ActiveOrdersPresenter();
        // Each provider is asked exactly once per presenter built.
        PresenterInjector.setPreferenceHelper(instance, preferencesHelperProvider.b());
        PresenterInjector.setDataManager(instance, orderRepositoryProvider.b());
        PresenterInjector.setRxEventBus(instance, schedulersProvider.b());
        PresenterInjector.setOkHttpManager(instance, apiServiceProvider.b());
        return instance;
    }

    @Override
    public Object b() {
        return createPresenter();
    }
}
