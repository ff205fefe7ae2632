// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, a billing service; not served by the registry): only the members this app calls.
package com.google.android.gms.wallet;

/** The question "can this device pay with these payment methods", as the request JSON. */
public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String isReadyToPayRequestJson) {
        if (isReadyToPayRequestJson == null) {
            throw new NullPointerException("isReadyToPayRequestJson cannot be null!");
        }
        return new IsReadyToPayRequest(isReadyToPayRequestJson);
    }
}
