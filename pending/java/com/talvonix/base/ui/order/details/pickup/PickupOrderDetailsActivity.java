// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/order/details/pickup/PickupOrderDetailsActivity.kt is left out of the build.
package com.talvonix.base.ui.order.details.pickup;

public class PickupOrderDetailsActivity extends android.app.Activity {
}
