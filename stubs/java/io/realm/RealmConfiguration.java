// Stand-in for Realm (io.realm): its native store is built for Android only and does not load here;
// only the members this app calls, over an in-memory store.
package io.realm;

/** Names one store; this stand-in has a single in-memory store, which every configuration opens. */
public class RealmConfiguration {
}
