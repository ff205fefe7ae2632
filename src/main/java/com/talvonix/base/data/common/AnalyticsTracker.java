/*
 * Sends two Firebase Analytics events, a purchase and a refund. Each carries the monetary value, a
 * fixed currency code and five campaign attribution fields read from ReferrerReceiver's referrer
 * data for the tracker's context. The constructor obtains the FirebaseAnalytics instance once, and
 * both log methods reuse it with the saved context.
 */
package com.talvonix.base.data.common;

import android.content.Context;
import android.os.Bundle;

import com.talvonix.base.data.receiver.ReferrerReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {
    /**
     * Assigned once in the constructor after a null check, so the log methods call it without
     * checking again.
     */
    private FirebaseAnalytics analytics;
    private Context context;


    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Each of the five attribution fields comes from its own getReferrerData call on the same
     * context. The value is stored as a double, and the currency comes from the shared static
     * field.
     */
    public final void logRefund(double value) {
        Bundle params = new Bundle();
        params.putString("source", ReferrerReceiver.companion.getReferrerData(this.context).getSource());
        params.putString("medium", ReferrerReceiver.companion.getReferrerData(this.context).getMedium());
        params.putString("term", ReferrerReceiver.companion.getReferrerData(this.context).getTerm());
        params.putString("content", ReferrerReceiver.companion.getReferrerData(this.context).getContent());
        params.putString("campaign", ReferrerReceiver.companion.getReferrerData(this.context).getCampaign());
        params.putDouble("value", value);
        params.putString("currency", currency);
        // Refunds go out under the event name purchase_refund; logPurchase builds an identical
        // bundle and differs only in logging ecommerce_purchase.
        this.analytics.logEvent("purchase_refund", params);
    }

    public final void logPurchase(double value) {
        Bundle params = new Bundle();
        params.putString("source", ReferrerReceiver.companion.getReferrerData(this.context).getSource());
        params.putString("medium", ReferrerReceiver.companion.getReferrerData(this.context).getMedium());
        params.putString("term", ReferrerReceiver.companion.getReferrerData(this.context).getTerm());
        params.putString("content", ReferrerReceiver.companion.getReferrerData(this.context).getContent());
        params.putString("campaign", ReferrerReceiver.companion.getReferrerData(this.context).getCampaign());
        params.putDouble("value", value);
        params.putString("currency", currency);
        this.analytics.logEvent("ecommerce_purchase", params);
    }

    public AnalyticsTracker(Context context) {
        this.context = context;
        FirebaseAnalytics analyticsInstance = FirebaseAnalytics.getInstance(this.context);
        // Throws at once if getInstance returns null, rather than storing null and failing later
        // inside a log call.
        Intrinsics.checkExpressionValueIsNotNull(analyticsInstance, "FirebaseAnalytics.getInstance(context)");
        this.analytics = analyticsInstance;
    }

    public static final Companion companion = new Companion(null);
    /**
     * Shared by every tracker instance, so both events from any tracker report their value in this
     * currency.
     */
    private static String currency = "RUB";
}
