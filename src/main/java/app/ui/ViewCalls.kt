// The view helpers of ViewUtils.kt in the call form some callers write: show(view), gone(view),
// setClickAction(view) { }. Each hands on to its one home in ViewUtils.kt.
@file:JvmName("ViewCallsKt")
package app.ui

import android.view.View

fun show(view: View) = view.show()

fun gone(view: View) = view.gone()

fun <T : View> setClickAction(view: T, action: (T) -> Unit) = view.setClickAction(action)
