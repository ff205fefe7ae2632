// ifNotNull of ExtensionsKt.java in the call forms the Kotlin callers write: x.ifNotNull { } and
// ifNotNull(x) { }. Each hands on to its one home in ExtensionsKt.java.
@file:JvmName("ExtensionCalls")
package com.talvonix.base.util

fun <T> T?.ifNotNull(f: (T) -> Unit) = ExtensionsKt.ifNotNull<T>(this, f)

@JvmName("ifNotNullOf")
fun <T> ifNotNull(value: T?, f: (T) -> Unit) = ExtensionsKt.ifNotNull<T>(value, f)
