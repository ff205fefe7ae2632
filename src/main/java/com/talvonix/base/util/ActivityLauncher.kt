// The app's launchActivity helper (PromocodeFragment calls it): opens activity T for a result.
package com.talvonix.base.util

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment

inline fun <reified T : Activity> Fragment.launchActivity(requestCode: Int) {
    startActivityForResult(Intent(requireContext(), T::class.java), requestCode)
}
