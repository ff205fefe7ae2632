/*
 * Static setters, one per public BasePresenter field, for the preference store, the repositories
 * and the RxBus. They only assign: no null checks, and the last call wins. The class's own type
 * parameter is unused; each method declares its own T, so any BasePresenter subtype can be passed.
 */
package com.talvonix.base.ui.presenter;

import com.arellomobile.mvp.MvpView;
import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.util.RxBus;

public final class PresenterInjector<T extends MvpView> {
    public static <T extends MvpView> void setPreferenceHelper(BasePresenter<T> presenter, PreferenceStore preferenceHelper) {
        presenter.preferenceHelper = preferenceHelper;
    }

    public static <T extends MvpView> void setDataManager(BasePresenter<T> presenter, AppRepository dataManager) {
        presenter.dataManager = dataManager;
    }

    public static <T extends MvpView> void setRxEventBus(BasePresenter<T> presenter, RxBus rxEventBus) {
        presenter.rxEventBus = rxEventBus;
    }

    public static <T extends MvpView> void setOkHttpManager(BasePresenter<T> presenter, ApiRepository okHttpManager) {
        presenter.okHttpManager = okHttpManager;
    }
}
