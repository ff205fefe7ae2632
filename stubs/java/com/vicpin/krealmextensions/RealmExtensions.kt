// Stand-in for krealmextensions (com.vicpin.krealmextensions, Kotlin extensions over Realm): not served
// by the registry; only the members this app calls.
package com.vicpin.krealmextensions

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field

typealias Query<T> = RealmQuery<T>.() -> Unit

/** Copies of every stored object of this object's class. */
fun <T : RealmModel> T.queryAll(): MutableList<T> =
    getRealm().use { realm -> realm.copyFromRealm(realm.where(javaClass).findAll()) }

/** Copies of the stored objects of this object's class that the query matches. */
fun <T : RealmModel> T.query(query: Query<T>): MutableList<T> =
    getRealm().use { realm -> realm.copyFromRealm(realm.where(javaClass).apply(query).findAll()) }

fun <T : RealmModel> T.queryFirst(): T? =
    getRealm().use { realm -> realm.where(javaClass).findAll().firstOrNull()?.let { realm.copyFromRealm(it) } }

fun <T : RealmModel> T.queryFirst(query: Query<T>): T? =
    getRealm().use { realm -> realm.where(javaClass).apply(query).findAll().firstOrNull()?.let { realm.copyFromRealm(it) } }

fun <T : RealmModel> T.queryLast(): T? =
    getRealm().use { realm -> realm.where(javaClass).findAll().lastOrNull()?.let { realm.copyFromRealm(it) } }

/** Stores this object: it replaces the stored one with the same primary key, if the class has one. */
fun <T : RealmModel> T.save() {
    getRealm().transaction { realm ->
        if (isAutoIncrementPK()) listOf(this).initPk(realm)
        if (hasPrimaryKey(realm)) realm.copyToRealmOrUpdate(this) else realm.copyToRealm(this)
    }
}

fun <T : RealmModel> T.delete(query: Query<T>) {
    getRealm().transaction { realm -> realm.where(javaClass).apply(query).findAll().deleteAllFromRealm() }
}

fun <T : RealmModel> T.deleteAll() {
    getRealm().transaction { realm -> realm.delete(javaClass) }
}

/** Runs the action in a write transaction, then closes the Realm. */
fun Realm.transaction(action: (Realm) -> Unit) {
    use { executeTransaction { action(it) } }
}

fun <T : RealmModel> T.hasPrimaryKey(realm: Realm): Boolean = primaryKeyField(javaClass) != null

fun <T : RealmModel> T.isAutoIncrementPK(): Boolean = javaClass.isAnnotationPresent(AutoIncrementPK::class.java)

/** Gives each object without a key (null or 0) the next free one of its class, after the largest stored. */
fun <T : RealmModel> Collection<T>.initPk(realm: Realm) {
    val first = firstOrNull() ?: return
    val key = primaryKeyField(first.javaClass) ?: return
    var next = realm.where(first.javaClass).findAll().mapNotNull { (key.get(it) as? Number)?.toLong() }.maxOrNull() ?: 0L
    for (item in this) {
        if ((key.get(item) as? Number)?.toLong() ?: 0L != 0L) continue
        next++
        key.set(item, if (key.type == Int::class.javaPrimitiveType || key.type == Int::class.javaObjectType) next.toInt() else next)
    }
}

internal fun <T : RealmModel> T.getRealm(): Realm =
    RealmConfigStore.fetchConfiguration(javaClass)?.realm() ?: Realm.getDefaultInstance()

private fun primaryKeyField(clazz: Class<*>): Field? {
    var c: Class<*>? = clazz
    while (c != null && c != Any::class.java) {
        c.declaredFields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }?.let { it.isAccessible = true; return it }
        c = c.superclass
    }
    return null
}
