// Stand-in for krealmextensions (com.vicpin.krealmextensions, Kotlin extensions over Realm): not served
// by the registry; only the members this app calls.
package com.vicpin.krealmextensions

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel

/** The configuration each model class is stored under; classes not registered use the default Realm. */
class RealmConfigStore {
    companion object {
        private val configMap = HashMap<Class<out RealmModel>, RealmConfiguration>()

        fun <T : RealmModel> init(modelClass: Class<T>, realmCfg: RealmConfiguration) {
            configMap[modelClass] = realmCfg
        }

        fun <T : RealmModel> fetchConfiguration(modelClass: Class<T>): RealmConfiguration? = configMap[modelClass]
    }
}

fun RealmConfiguration.realm(): Realm = Realm.getInstance(this)
