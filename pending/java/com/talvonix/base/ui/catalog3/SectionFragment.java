// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/catalog3/SectionFragment.kt is left out of the build.
package com.talvonix.base.ui.catalog3;

public class SectionFragment extends android.support.v4.app.Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final SectionFragment newInstance(long id) {
            return new SectionFragment();
        }
    }
}
