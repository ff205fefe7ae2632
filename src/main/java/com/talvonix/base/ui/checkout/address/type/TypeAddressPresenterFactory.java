package com.talvonix.base.ui.checkout.address.type;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

/**
 * Builds TypeAddressPresenter from four providers. b() is the entry point and delegates to
 * create().
 */
public final class TypeAddressPresenterFactory implements a.b.c_2 {
    private javax.a.a_2<PreferenceStore> preferencesProvider;
    private javax.a.a_2<AppRepository> repositoryProvider;
    private javax.a.a_2<RxBus> resourceProvider;
    private javax.a.a_2<ApiRepository> interactorProvider;

    @Override
    public Object b() {
        return this.create();
    }

    public TypeAddressPresenter create() {
        return createInstance(this.preferencesProvider, this.repositoryProvider, this.resourceProvider, this.interactorProvider);
    }

    public static TypeAddressPresenter createInstance(javax.a.a_2<PreferenceStore> preferencesProvider,
                                                      javax.a.a_2<AppRepository> manager, javax.a.a_2<RxBus> resourceProvider,
                                                      javax.a.a_2<ApiRepository> interactorProvider) {
        TypeAddressPresenter instance = new TypeAddressPresenter();
        // Each provider's b() is called once per presenter, in this order, and its result goes to
        // the matching PresenterInjector setter.
        PresenterInjector.setPreferenceHelper(instance, preferencesProvider.b());
        PresenterInjector.setDataManager(instance, manager.b());
        PresenterInjector.setRxEventBus(instance, resourceProvider.b());
        PresenterInjector.setOkHttpManager(instance, interactorProvider.b());
        return instance;
    }

    /**
     * Returns a presenter with none of the four dependencies set.
     */
    public static TypeAddressPresenter newInstance() {
        return new TypeAddressPresenter();
    }
}
