// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/feedback/FeedbackActivity.kt is left out of the build.
package com.talvonix.base.ui.feedback;

public class FeedbackActivity extends android.app.Activity {
}
