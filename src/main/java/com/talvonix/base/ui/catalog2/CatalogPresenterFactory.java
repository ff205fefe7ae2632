/*
 * Builds CatalogPresenter instances for the injection framework: the four providers given to the
 * constructor are kept, and each call to b or provide makes a new presenter and fills its network,
 * preference, event bus and data dependencies through PresenterInjector. create instead returns a
 * presenter with none of these set.
 */
package com.talvonix.base.ui.catalog2;

import a.b.c_2;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.a.a_2;

public final class CatalogPresenterFactory implements c_2 {
    private a_2<ApiRepository> okHttpManagerProvider;
    private a_2<PreferenceStore> preferenceHelperProvider;
    private a_2<RxBus> rxEventBusProvider;
    private a_2<AppRepository> dataManagerProvider;

    @Override
    public Object b() {
        // Delegates to provide, so each call yields a fresh presenter.
        return provide();
    }
    /**
     *  Constructor
     */
    public CatalogPresenterFactory(a_2<ApiRepository> okHttpManagerProvider, a_2<PreferenceStore> preferenceHelperProvider, a_2<RxBus> rxEventBusProvider, a_2<AppRepository> dataManagerProvider) {
        super();
        this.okHttpManagerProvider = okHttpManagerProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.rxEventBusProvider = rxEventBusProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public CatalogPresenter provide() {
        return newCatalogPresenter(
                okHttpManagerProvider,
                preferenceHelperProvider,
                rxEventBusProvider,
                dataManagerProvider);
    }

    /**
     * Each provider's b result is read once per presenter and passed to the matching
     * PresenterInjector setter before the presenter is returned.
     */
    public static CatalogPresenter newCatalogPresenter(
            a_2<ApiRepository> okHttpManagerProvider,
            a_2<PreferenceStore> preferenceHelperProvider,
            a_2<RxBus> rxEventBusProvider,
            a_2<AppRepository> dataManagerProvider)
    {

        CatalogPresenter IN = new CatalogPresenter();
        PresenterInjector.setOkHttpManager(IN, okHttpManagerProvider.b());
        PresenterInjector.setPreferenceHelper(IN, preferenceHelperProvider.b());
        PresenterInjector.setRxEventBus(IN, rxEventBusProvider.b());
        PresenterInjector.setDataManager(IN, dataManagerProvider.b());
        return IN;
    }

    /**
     * Skips all injection, so the presenter's dependencies stay unset.
     */
    public static CatalogPresenter create() {
        return new CatalogPresenter();
    }
}
