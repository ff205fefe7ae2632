// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/main/OrderPresenter.java is left out of the build.
package com.talvonix.base.ui.main;

public class OrderPresenter {
    public final void loadItems() {
    }
}
