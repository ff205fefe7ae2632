// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/gift/GiftActivity.kt is left out of the build.
package com.talvonix.base.ui.gift;

public class GiftActivity extends android.app.Activity {
    public static String getBalanceKey() { return "balance"; }

    public static String getDescriptionKey() { return "gift_description"; }
}
