// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/checkout/address/CheckoutAddressActivity.kt is left out of the build.
package com.talvonix.base.ui.checkout.address;

public class CheckoutAddressActivity extends android.app.Activity {
}
