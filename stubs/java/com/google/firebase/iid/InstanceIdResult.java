// Stand-in for Firebase Instance ID (com.google.firebase, a Google service; not served by the registry): only the members this app calls.
package com.google.firebase.iid;

/** What {@link FirebaseInstanceId#getInstanceId()} completes with. */
public interface InstanceIdResult {
    String getToken();
}
