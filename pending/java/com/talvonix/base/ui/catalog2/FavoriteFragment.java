// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/catalog2/FavoriteFragment.kt is left out of the build.
package com.talvonix.base.ui.catalog2;

public class FavoriteFragment extends android.support.v4.app.Fragment {
    public static FavoriteFragment newInstance() { return new FavoriteFragment(); }
}
