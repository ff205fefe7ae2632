/*
 * Moxy presenter base holding public dependency fields that PresenterInjector fills, with getters
 * for subclasses. Subscriptions passed to addDisposable live in one CompositeDisposable, which is
 * cleared when Moxy destroys the presenter. Commands go through getView to Moxy's view state
 * rather than to a live view.
 */
package com.talvonix.base.ui.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.util.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends MvpView> extends MvpPresenter<T> {
    public PreferenceStore preferenceHelper;
    public AppRepository dataManager;
    public RxBus rxEventBus;
    public ApiRepository okHttpManager;

    /**
     * Collects every subscription the presenter makes, so none outlives the presenter.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final PreferenceStore getPreferenceHelper() {
        return preferenceHelper;
    }

    public final AppRepository getDataManager() {
        return dataManager;
    }

    public final RxBus getRxEventBus() {
        return rxEventBus;
    }

    public final ApiRepository getOkHttpManager() {
        return okHttpManager;
    }

    /**
     * The view this presenter drives: Moxy's view state, which replays commands to attached views.
     */
    public final T getView() {
        return getViewState();
    }

    // Called when the presenter is destroyed.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the collected subscriptions, which stops results arriving after
        // destruction.
        disposables.clear();
    }

    public final void addDisposable(Disposable subscription) {
        disposables.add(subscription);
    }
}
