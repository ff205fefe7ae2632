/*
 * Static setters that write each dependency straight into the matching public field of a
 * BaseActivity. They only assign: nothing checks for null, and a second call replaces the first
 * value. BaseActivity.onCreate reads preferencesHelper right after AndroidInjection.inject, and
 * onResume reads rxEventBus and errorManager, so those fields must be set by then.
 */
package com.talvonix.base.ui.common;

import android.support.v4.app.Fragment;

import com.talvonix.base.data.common.AnalyticsTracker;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.common.ErrorPresenter;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.util.RxBus;

import dagger.android.DispatchingAndroidInjector;

public final class ActivityInjector {
    public static void setSupportFragmentInjector(BaseActivity activity, DispatchingAndroidInjector<Fragment> injector) {
        activity.supportFragmentInjector = injector;
    }

    public static void setFragmentInjector(BaseActivity activity, DispatchingAndroidInjector<android.app.Fragment> injector) {
        activity.fragmentInjector = injector;
    }

    public static void setPreferencesHelper(BaseActivity activity, PreferenceStore preferencesHelper) {
        activity.preferencesHelper = preferencesHelper;
    }

    public static void setRxEventBus(BaseActivity activity, RxBus rxEventBus) {
        activity.rxEventBus = rxEventBus;
    }

    public static void setDataManager(BaseActivity activity, AppRepository dataManager) {
        activity.dataManager = dataManager;
    }

    public static void setErrorManager(BaseActivity activity, ErrorPresenter errorManager) {
        activity.errorManager = errorManager;
    }

    public static void setAnalyticsManager(BaseActivity activity, AnalyticsTracker analyticsManager) {
        activity.analyticsManager = analyticsManager;
    }
}
