// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/ui/web/PageFragment is not in the build (the web pages issue writes it).
package com.talvonix.base.ui.web;

public class PageFragment extends android.support.v4.app.Fragment {
    public static PageFragment getPageFragmentInstance(String url) { return new PageFragment(); }
}
