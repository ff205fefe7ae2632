// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, a billing service; not served by the registry): only the members this app calls.
package com.google.android.gms.wallet;

import android.content.Intent;

/** A result that AutoResolveHelper hands back to the activity inside the result's Intent. */
public interface AutoResolvableResult {
    void putIntoIntent(Intent data);
}
