package com.talvonix.base.ui.cashback;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

/**
 * Field names do not follow their types; go by the type parameter of each provider.
 */
public final class CashbackPresenterFactory implements a.b.c_2 {
    private javax.a.a_2<PreferenceStore> dataManagerProvider;
    private javax.a.a_2<AppRepository> repositoryProvider;
    private javax.a.a_2<RxBus> schedulersProvider;
    private javax.a.a_2<ApiRepository> resourceProvider;

    /**
     * Same result as get().
     */
    @Override
    public Object b() {
        return get();
    }

    public CashbackPresenter get() {
        return CashbackPresenterFactory.newInstance(this.dataManagerProvider, this.repositoryProvider, this.schedulersProvider, this.resourceProvider);
    }

    /**
     * Each provider is read once per call: PreferenceStore goes to setPreferenceHelper,
     * AppRepository to setDataManager, RxBus to setRxEventBus and ApiRepository to
     * setOkHttpManager. Keep this pairing when reordering arguments.
     */
    public static CashbackPresenter newInstance(javax.a.a_2<PreferenceStore> dataManagerProvider, javax.a.a_2<AppRepository> repositoryProvider, javax.a.a_2<RxBus> schedulersProvider, javax.a.a_2<ApiRepository> resourceProvider) {
        CashbackPresenter instance = new CashbackPresenter();
        PresenterInjector.setPreferenceHelper(instance, dataManagerProvider.b());
        PresenterInjector.setDataManager(instance, repositoryProvider.b());
        PresenterInjector.setRxEventBus(instance, schedulersProvider.b());
        PresenterInjector.setOkHttpManager(instance, resourceProvider.b());
        return instance;
    }

    /**
     * Returns a presenter with none of the four dependencies set.
     */
    public static CashbackPresenter newPresenter() {
        return new CashbackPresenter();
    }

}
