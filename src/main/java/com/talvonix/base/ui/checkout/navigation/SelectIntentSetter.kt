/*
 * When invoked, puts true under "isSelect" in the given intent.
 */
package com.talvonix.base.ui.checkout.navigation

import android.content.Intent

object SelectIntentSetter : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        putIsSelect(p1)
    }

    fun putIsSelect(intent: Intent) {
        intent.putExtra("isSelect", true)
    }
}
