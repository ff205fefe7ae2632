/*
 * Writes a Boolean under CheckoutPaymentActivity's isPickupKey into the bundle the Ref currently
 * holds. If the Ref's element is reassigned, later calls write into the new bundle.
 */
package com.talvonix.base.ui.checkout.navigation

import android.os.Bundle
import com.talvonix.base.ui.checkout.payment.CheckoutPaymentActivity
import kotlin.jvm.internal.Ref

class BundleFlagSetter(private val bundleRef: Ref.ObjectRef<Bundle>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        storeFlag(p1)
    }

    fun storeFlag(flag: Boolean) {
        bundleRef.element.putBoolean(CheckoutPaymentActivity.companion.isPickupKey, flag)
    }
}
