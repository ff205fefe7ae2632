// Stand-in for krealmextensions (com.vicpin.krealmextensions, Kotlin extensions over Realm): not served
// by the registry; only the members this app calls.
package com.vicpin.krealmextensions

import io.reactivex.Flowable
import io.realm.RealmModel

/**
 * The objects the query matches now, then again after each write to their class. Unmanaged
 * (the default): copies.
 */
fun <T : RealmModel> T.queryAsFlowable(managed: Boolean = false, query: Query<T>): Flowable<List<T>> {
    val realm = getRealm()
    return realm.where(javaClass).apply(query).findAll().asFlowable()
        .map<List<T>> { if (managed) it else realm.copyFromRealm(it) }
        .doFinally { realm.close() }
}
