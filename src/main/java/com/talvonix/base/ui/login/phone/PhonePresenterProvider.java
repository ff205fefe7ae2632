/*
 * Builds PhonePresenter instances from four a_2 fields. The constructor stores the fields; b
 * delegates to providePresenter, which calls newInstance. newInstance creates a presenter and
 * passes each field's b() result to the matching PresenterInjector setter. create returns a
 * presenter with no setter applied.
 */
package com.talvonix.base.ui.login.phone;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.a.a_2;

/**
 * Провайдер для класса {@link PhonePresenter}.
 */
public final class PhonePresenterProvider implements a.b.c_2 {
    /**
     * Each of the four fields is set once in the constructor and read on every providePresenter
     * call.
     */
    private a_2<PreferenceStore> preferencesProvider;
    private a_2<AppRepository> dataManagerProvider;
    private a_2<RxBus> schedulerProvider;
    private a_2<ApiRepository> apiProvider;

    public PhonePresenterProvider(a_2<PreferenceStore> preferencesProvider, a_2<AppRepository> dataManagerProvider, a_2<RxBus> schedulerProvider, a_2<ApiRepository> apiProvider) {
        this.preferencesProvider = preferencesProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object b() {
        return providePresenter();
    }

    public PhonePresenter providePresenter() {
        return newInstance(preferencesProvider, dataManagerProvider, schedulerProvider, apiProvider);
    }

    public static PhonePresenter newInstance(a_2<PreferenceStore> preferencesProvider,
                                             a_2<AppRepository> dataManagerProvider,
                                             a_2<RxBus> schedulerProvider,
                                             a_2<ApiRepository> apiProvider) {
        PhonePresenter instance = new PhonePresenter();
        // All four setters run before the presenter is returned, and each field's b() is called
        // again for every new presenter.
        PresenterInjector.setPreferenceHelper(instance, preferencesProvider.b());
        PresenterInjector.setDataManager(instance, dataManagerProvider.b());
        PresenterInjector.setRxEventBus(instance, schedulerProvider.b());
        PresenterInjector.setOkHttpManager(instance, apiProvider.b());
        return instance;
    }

    /**
     * Skips every PresenterInjector setter, so the presenter has no data manager for
     * checkPhoneNumber.
     */
    public static PhonePresenter create() {
        return new PhonePresenter();
    }
}
