// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/checkout/specials/BonusSpecialsActivity.java is left out of the build.
package com.talvonix.base.ui.checkout.specials;

public class BonusSpecialsActivity extends android.support.v4.app.FragmentActivity {
}
