/*
 * Stores the order id at construction and puts it under "orderId" in each intent it is invoked
 * with.
 */
package com.talvonix.base.ui.checkout.navigation

import android.content.Intent

class OrderIdIntentSetter(private val orderId: Int) : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        putOrderIdExtra(p1)
    }

    fun putOrderIdExtra(intent: Intent) {
        intent.putExtra("orderId", orderId)
    }
}
