/*
 * Static setters that assign the child-fragment injector, the RxBus and the AnalyticsTracker to a
 * BaseFragment's public fields. They do no checking, and a later call overwrites an earlier one.
 */
package com.talvonix.base.ui.common;

import android.support.v4.app.Fragment;

import com.talvonix.base.data.common.AnalyticsTracker;
import com.talvonix.base.util.RxBus;

import dagger.android.DispatchingAndroidInjector;

public final class FragmentInjector {
    public static void setSupportFragmentInjector(BaseFragment fragment, DispatchingAndroidInjector<Fragment> injector) {
        fragment.childFragmentInjector = injector;
    }

    public static void setRxEventBus(BaseFragment fragment, RxBus rxEventBus) {
        fragment.rxEventBus = rxEventBus;
    }

    public static void setAnalyticsManager(BaseFragment fragment, AnalyticsTracker analyticsManager) {
        fragment.analyticsManager = analyticsManager;
    }
}
