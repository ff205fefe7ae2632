package com.talvonix.base.ui.catalog.items;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class ItemsPresenterFactory implements a.b.c_2 {
    @Override
    public Object b() {
        return createPresenter();
    }

    private javax.a.a_2<PreferenceStore> dataManagerProvider;
    private javax.a.a_2<AppRepository> repositoryProvider;
    private javax.a.a_2<RxBus> schedulersProvider;
    private javax.a.a_2<ApiRepository> resourceProvider;

    
    public ItemsPresenter createPresenter() {
        return newPresenter(this.dataManagerProvider, this.repositoryProvider, this.schedulersProvider, this.resourceProvider);
    }

    /**
     * Each provider is asked once per presenter. Setter names differ from the types:
     * PreferenceStore goes to setPreferenceHelper, AppRepository to setDataManager, RxBus to
     * setRxEventBus and ApiRepository to setOkHttpManager.
     */
    public static ItemsPresenter newPresenter(javax.a.a_2<PreferenceStore> dataManagerProvider, javax.a.a_2<AppRepository> repositoryProvider, javax.a.a_2<RxBus> schedulersProvider, javax.a.a_2<ApiRepository> resourceProvider) {
        ItemsPresenter presenter = new ItemsPresenter();
        PresenterInjector.setPreferenceHelper(presenter, dataManagerProvider.b());
        PresenterInjector.setDataManager(presenter, repositoryProvider.b());
        PresenterInjector.setRxEventBus(presenter, schedulersProvider.b());
        PresenterInjector.setOkHttpManager(presenter, resourceProvider.b());
        return presenter;
    }

    /**
     * Nothing is injected here, so all four dependencies stay unset.
     */
    public static ItemsPresenter newEmptyPresenter() {
        return new ItemsPresenter();
    }
}
