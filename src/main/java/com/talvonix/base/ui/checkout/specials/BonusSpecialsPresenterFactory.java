package com.talvonix.base.ui.checkout.specials;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

/**
 * b() builds a new, fully injected presenter on every call.
 */
public final class BonusSpecialsPresenterFactory implements a.b.c_2 {
    /**
     * The field names do not match their types. repositoryProvider supplies the PreferenceStore,
     * requestProvider the AppRepository, resourceProvider the RxBus and userProvider the
     * ApiRepository.
     */
    private javax.a.a_2<PreferenceStore> repositoryProvider;
    private javax.a.a_2<AppRepository> requestProvider;
    private javax.a.a_2<RxBus> resourceProvider;
    private javax.a.a_2<ApiRepository> userProvider;

    @Override
    public Object b() {
        return providePresenter();
    }

    public BonusSpecialsPresenter providePresenter() {
        return createPresenter(repositoryProvider, requestProvider, resourceProvider, userProvider);
    }

    public static BonusSpecialsPresenter createPresenter(
            javax.a.a_2<PreferenceStore> repositoryProvider, javax.a.a_2<AppRepository> requestProvider,
            javax.a.a_2<RxBus> resourceProvider, javax.a.a_2<ApiRepository> userProvider) {
       BonusSpecialsPresenter instance = new BonusSpecialsPresenter();
        // Each provider's b() is called once for every presenter built.
        PresenterInjector.setPreferenceHelper(instance, repositoryProvider.b());
        PresenterInjector.setDataManager(instance, requestProvider.b());
        PresenterInjector.setRxEventBus(instance, resourceProvider.b());
        PresenterInjector.setOkHttpManager(instance, userProvider.b());
        return instance;
    }

    /**
     * Nothing is injected into the presenter returned here.
     */
    public static BonusSpecialsPresenter newPresenter() {
        return new BonusSpecialsPresenter();
    }
}
