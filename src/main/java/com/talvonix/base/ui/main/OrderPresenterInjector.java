/*
 * Sets OrderPresenter's public analyticsManager field, which getAnalyticsManager requires to be
 * non-null.
 */
package com.talvonix.base.ui.main;

import com.talvonix.base.data.common.AnalyticsTracker;

public final class OrderPresenterInjector {

    public static void setAnalyticsManager(OrderPresenter instance, AnalyticsTracker analyticsTracker){
        instance.analyticsManager = analyticsTracker;
    }
}
