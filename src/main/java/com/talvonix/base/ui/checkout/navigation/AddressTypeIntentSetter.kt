/*
 * When invoked, puts an AddressType built with null, false and null under "selected_address_type"
 * in the given intent.
 */
package com.talvonix.base.ui.checkout.navigation

import android.content.Intent
import com.talvonix.base.data.model.remote.response.AppConfig.AddressTypeHolder.AddressType

object AddressTypeIntentSetter : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        putSelectedAddressType(p1)
    }

    fun putSelectedAddressType(intent: Intent) {
        intent.putExtra("selected_address_type", AddressType(null, false, null))
    }
}
