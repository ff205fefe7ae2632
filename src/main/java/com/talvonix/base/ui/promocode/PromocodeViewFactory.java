/*
 * Dagger factory for PromocodePresenter: each get builds a new presenter and hands it one value
 * from each of the four providers through PresenterInjector, namely the preference store, the app
 * repository, the RxBus and the API repository.
 */
package com.talvonix.base.ui.promocode;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromocodeViewFactory implements Factory<PromocodePresenter> {

    private Provider<PreferenceStore> preferenceStore;

    private Provider<AppRepository> appRepository;

    private Provider<RxBus> rxEventBus;

    private Provider<ApiRepository> apiRepository;

    public PromocodeViewFactory(
            Provider<PreferenceStore> preferenceStore,
            Provider<AppRepository> appRepository,
            Provider<RxBus> rxEventBus,
            Provider<ApiRepository> apiRepository) {
        this.preferenceStore = preferenceStore;
        this.appRepository = appRepository;
        this.rxEventBus = rxEventBus;
        this.apiRepository = apiRepository;
    }

    @Override
    public PromocodePresenter get() {
        return createPresenter();
    }

    public PromocodePresenter createPresenter() {
        return createPresenter(preferenceStore, appRepository, rxEventBus, apiRepository);
    }

    /**
     * Every provider's get is called once per presenter, so adding a dependency needs both a
     * provider field and a matching PresenterInjector call here.
     */
    public static PromocodePresenter createPresenter(
            Provider<PreferenceStore> preferenceStore,
            Provider<AppRepository> appRepository,
            Provider<RxBus> rxEventBus,
            Provider<ApiRepository> apiRepository) {
        PromocodePresenter presenter = newPresenter();
        PresenterInjector.setPreferenceHelper(presenter, preferenceStore.get());
        PresenterInjector.setDataManager(presenter, appRepository.get());
        PresenterInjector.setRxEventBus(presenter, rxEventBus.get());
        PresenterInjector.setOkHttpManager(presenter, apiRepository.get());
        return presenter;
    }

    /**
     * Returns a bare presenter without the dependencies that createPresenter sets afterwards.
     */
    public static PromocodePresenter newPresenter() {
        return new PromocodePresenter();
    }
}
