// Stand-in for Realm (io.realm): its native store is built for Android only and does not load here;
// only the members this app calls, over an in-memory store.
package io.realm.internal;

/**
 * Implemented by the store's managed objects. This store hands out plain model objects only, so
 * no object of the app's is ever one.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
