// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, a billing service; not served by the registry): only the members this app calls.
package com.google.android.gms.wallet;

/** What the payment sheet is asked for (card methods, the transaction's total), as the request JSON. */
public final class PaymentDataRequest {
    final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String paymentDataRequestJson) {
        if (paymentDataRequestJson == null) {
            throw new NullPointerException("paymentDataRequestJson cannot be null!");
        }
        return new PaymentDataRequest(paymentDataRequestJson);
    }
}
