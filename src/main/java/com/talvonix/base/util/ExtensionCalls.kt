// Helpers of ExtensionsKt.java in the call forms the Kotlin callers write: x.ifNotNull { },
// ifNotNull(x) { } and setMargins(view, ...). Each hands on to its one home in ExtensionsKt.java.
@file:JvmName("ExtensionCalls")
package com.talvonix.base.util

import android.view.View

fun <T> T?.ifNotNull(f: (T) -> Unit) = ExtensionsKt.ifNotNull<T>(this, f)

@JvmName("ifNotNullOf")
fun <T> ifNotNull(value: T?, f: (T) -> Unit) = ExtensionsKt.ifNotNull<T>(value, f)

// setMargins of ExtensionsKt.java in the call form setMargins(view, left, top, right, bottom).
fun setMargins(view: View, left: Int?, top: Int?, right: Int?, bottom: Int?) = ExtensionsKt.setMargins(view, left, top, right, bottom)
