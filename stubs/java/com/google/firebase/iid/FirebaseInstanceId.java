// Stand-in for Firebase Instance ID (com.google.firebase, a Google service; not served by the registry): only the members this app calls.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.UUID;

/**
 * The app instance's push token, made up here: a random token, kept until
 * {@link #deleteInstanceId()}, after which the next request makes a new one.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** The current token. */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    /** A task already completed with the current token. */
    public Task<InstanceIdResult> getInstanceId() {
        final String current = getToken();
        return Tasks.forResult((InstanceIdResult) new InstanceIdResult() {
            @Override
            public String getToken() {
                return current;
            }
        });
    }

    /** Drops the token. */
    public synchronized void deleteInstanceId() throws IOException {
        token = null;
    }
}
