// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/checkout/bonus/BonusPaymentActivity.kt is left out of the build.
package com.talvonix.base.ui.checkout.bonus;

public class BonusPaymentActivity extends android.app.Activity {
    public static String descriptionKey = "bonus_description";
    public static String currentBonusKey = "current_bonus";
    public static String bonusCounterKey = "bonus_counter";
}
