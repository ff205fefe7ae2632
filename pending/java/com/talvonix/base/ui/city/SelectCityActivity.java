// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/city/SelectCityActivity.kt is left out of the build.
package com.talvonix.base.ui.city;

public class SelectCityActivity extends android.app.Activity {
}
