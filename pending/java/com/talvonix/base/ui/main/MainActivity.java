// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/main/MainActivity.kt is left out of the build.
package com.talvonix.base.ui.main;

public class MainActivity extends android.app.Activity {
    public OrderPresenter mainPresenter;
    public void openCategoryFromDrawer(String id) {
    }
}
