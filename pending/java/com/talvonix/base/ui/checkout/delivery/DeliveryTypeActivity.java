// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/checkout/delivery/DeliveryTypeActivity.kt is left out of the build.
package com.talvonix.base.ui.checkout.delivery;

public class DeliveryTypeActivity extends android.app.Activity {
}
