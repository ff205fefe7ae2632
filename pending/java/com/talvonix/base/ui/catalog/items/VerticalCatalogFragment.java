// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/catalog/items/VerticalCatalogFragment.kt is left out of the build.
package com.talvonix.base.ui.catalog.items;

public class VerticalCatalogFragment extends android.support.v4.app.Fragment {
    public static VerticalCatalogFragment newInstance() { return new VerticalCatalogFragment(); }
}
