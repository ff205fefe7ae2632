// Stand-in for Realm (io.realm): its native store is built for Android only and does not load here;
// only the members this app calls, over an in-memory store.
package io.realm;

/** Marks a class whose objects the store keeps (Realm's model marker). */
public interface RealmModel {
}
