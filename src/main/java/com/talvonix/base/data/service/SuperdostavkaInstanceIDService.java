package com.talvonix.base.data.service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public final class SuperdostavkaInstanceIDService extends FirebaseInstanceIdService {

    public static final Companion Companion = new Companion();
    private static String TAG = "MyFirebaseIIDService";

    /**
     * Called when the InstanceID token is refreshed; logs the new token and hands it on.
     */
    @Override
    public void onTokenRefresh() {
        // The token is read from the shared instance at refresh time; any value obtained before
        // this refresh should be treated as stale.
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        String token = instanceId.getToken();
        // Logged at debug level, so the full token appears in the log on every refresh.
        Log.d(TAG, "Refreshed token: " + token);
        this.sendRegistrationToServer(token);
    }

    private final void sendRegistrationToServer(String token) {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
