// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/mode/ModeSelectActivity.kt is left out of the build.
package com.talvonix.base.ui.mode;

public class ModeSelectActivity extends android.app.Activity {
}
