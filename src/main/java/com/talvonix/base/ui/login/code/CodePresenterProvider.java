/*
 * Builds CodePresenter instances from four injected providers. The constructor stores the
 * providers; get delegates to providePresenter, which calls newInstance. newInstance creates a
 * presenter and hands it the preferences store, data manager, event bus and API repository through
 * PresenterInjector setters. create returns a presenter with none of these set, so it is fit only
 * where they are supplied some other way.
 */
package com.talvonix.base.ui.login.code;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import javax.inject.Provider;

/**
 * Провайдер для класса {@link CodePresenter}.
 */
public final class CodePresenterProvider implements dagger.internal.Factory {
    /**
     * Each of the four provider fields is set once in the constructor and read again on every
     * providePresenter call.
     */
    private Provider<PreferenceStore> preferencesProvider;
    private Provider<AppRepository> dataManagerProvider;
    private Provider<RxBus> schedulerProvider;
    private Provider<ApiRepository> apiProvider;

    public CodePresenterProvider(Provider<PreferenceStore> preferencesProvider, Provider<AppRepository> dataManagerProvider, Provider<RxBus> schedulerProvider, Provider<ApiRepository> apiProvider) {
        this.preferencesProvider = preferencesProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public CodePresenter providePresenter() {
        // Passes the stored providers along, so every call builds a new presenter and calls get on
        // each provider again.
        return newInstance(preferencesProvider, dataManagerProvider, schedulerProvider, apiProvider);
    }

    public static CodePresenter newInstance(Provider<PreferenceStore> preferencesProvider,
                                            Provider<AppRepository> dataManagerProvider,
                                            Provider<RxBus> schedulerProvider,
                                            Provider<ApiRepository> apiProvider) {
        // All four setters run before the presenter is returned, so getDataManager in checkSmsCode
        // finds its data manager only for presenters built here.
        CodePresenter instance = new CodePresenter();
        PresenterInjector.setPreferenceHelper(instance, preferencesProvider.get());
        PresenterInjector.setDataManager(instance, dataManagerProvider.get());
        PresenterInjector.setRxEventBus(instance, schedulerProvider.get());
        PresenterInjector.setOkHttpManager(instance, apiProvider.get());
        return instance;
    }

    /**
     * Skips every PresenterInjector setter, so the presenter has no data manager or other
     * dependency set.
     */
    public static CodePresenter create() {
        return new CodePresenter();
    }
}
