// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, a billing service; not served by the registry): only the members this app calls.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Answers whether the device can pay: not ready, unless a test has said otherwise for this
 * application with {@link #setReadyToPayForTesting} (a new application, as each test gets, starts
 * not ready again).
 */
public class PaymentsClient {
    private static final Map<Context, Boolean> READY = new WeakHashMap<>();

    private final Context appContext;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        this.appContext = activity.getApplicationContext();
    }

    /** A task already completed with the answer. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        Boolean ready;
        synchronized (READY) {
            ready = READY.get(appContext);
        }
        return Tasks.forResult(ready != null && ready);
    }

    /** Not in the real API: for tests only, makes this application's wallet ready (or not). */
    public static void setReadyToPayForTesting(Context context, boolean ready) {
        synchronized (READY) {
            READY.put(context.getApplicationContext(), ready);
        }
    }
}
