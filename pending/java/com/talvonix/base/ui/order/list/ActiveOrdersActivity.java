// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/order/list/ActiveOrdersActivity.java is left out of the build.
package com.talvonix.base.ui.order.list;

public class ActiveOrdersActivity extends android.app.Activity {
}
