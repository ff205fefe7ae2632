// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, a billing service; not served by the registry): only the members this app calls.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers whether the device can pay: not ready, unless a test has said otherwise for this
 * application with {@link #setReadyToPayForTesting} (a new application, as each test gets, starts
 * not ready again). Its payment sheet is closed unpaid (canceled) unless the wallet is ready; it
 * never pays by itself.
 */
public class PaymentsClient {
    private static final Map<Context, Boolean> READY = new WeakHashMap<>();

    private final Context appContext;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        this.appContext = activity.getApplicationContext();
    }

    /** A task already completed with the answer. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(ready());
    }

    /**
     * The payment sheet's answer for the request: canceled unless the wallet is ready, else the
     * card's data with a gateway token of its own for the request's total.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (!ready()) {
            return Tasks.forCanceled();
        }
        try {
            JSONObject transaction = new JSONObject(request.json).getJSONObject("transactionInfo");
            JSONObject signed = new JSONObject().put("messageId", UUID.randomUUID().toString())
                    .put("totalPrice", transaction.getString("totalPrice")).put("currencyCode", transaction.getString("currencyCode"));
            JSONObject token = new JSONObject().put("protocolVersion", "ECv2").put("signedMessage", signed.toString());
            JSONObject method = new JSONObject().put("type", "CARD").put("tokenizationData",
                    new JSONObject().put("type", "PAYMENT_GATEWAY").put("token", token.toString()));
            return Tasks.forResult(new PaymentData(new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
                    .put("paymentMethodData", method).toString()));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    private boolean ready() {
        synchronized (READY) {
            return Boolean.TRUE.equals(READY.get(appContext));
        }
    }

    /** Not in the real API: for tests only, makes this application's wallet ready (or not). */
    public static void setReadyToPayForTesting(Context context, boolean ready) {
        synchronized (READY) {
            READY.put(context.getApplicationContext(), ready);
        }
    }
}
