// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, a billing service; not served by the registry): only the members this app calls.
package com.google.android.gms.wallet;

import android.content.Intent;

/** The payment sheet's answer: the chosen card's data (with the gateway's token) as the response JSON. */
public final class PaymentData implements AutoResolvableResult {
    private static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    PaymentData(String json) {
        this.json = json;
    }

    public String toJson() {
        return json;
    }

    /** The payment data in an activity result's Intent, or null when it carries none. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    @Override
    public void putIntoIntent(Intent data) {
        data.putExtra(EXTRA, json);
    }
}
