// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/cashback/CashbackActivity.kt is left out of the build.
package com.talvonix.base.ui.cashback;

public class CashbackActivity extends android.app.Activity {
}
