// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/web/WebActivity.java is left out of the build.
package com.talvonix.base.ui.web;

public class WebActivity extends android.app.Activity {
    public static String getBundleUrlKey() { return "BUNDLE_URL"; }

    public static String getBundleTitleKey() { return "BUNDLE_TITLE"; }
}
