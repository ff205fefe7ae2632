// Stand-in for krealmextensions (com.vicpin.krealmextensions, Kotlin extensions over Realm): not served
// by the registry; only the members this app calls.
package com.vicpin.krealmextensions

/** On a model class: save() gives new objects the next free primary key. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AutoIncrementPK
