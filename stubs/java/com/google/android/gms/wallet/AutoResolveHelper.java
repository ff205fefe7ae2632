// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, a billing service; not served by the registry): only the members this app calls.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

/**
 * Shows what a task resolves to (the payment sheet) and hands its answer to the activity's
 * onActivityResult under the request code: RESULT_OK with the result in the Intent, or
 * RESULT_CANCELED when the sheet was closed.
 */
public final class AutoResolveHelper {
    private AutoResolveHelper() {
    }

    public static <TResult extends AutoResolvableResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            Intent data = new Intent();
            if (done.isSuccessful()) {
                done.getResult().putIntoIntent(data);
            }
            try {
                // Google's helper delivers through a pending result, which no device behind this stand-in routes.
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, done.isSuccessful() ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
