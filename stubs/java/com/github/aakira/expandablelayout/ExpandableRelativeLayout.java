// Stand-in for ExpandableLayout by aakira (com.github.aakira:expandable-layout, not served by the registry): only the members this app calls.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that is either expanded (shown) or collapsed (gone, taking no space). It starts
 * collapsed. No animation.
 */
public class ExpandableRelativeLayout extends RelativeLayout {

    private boolean expanded;

    public ExpandableRelativeLayout(Context context) {
        this(context, null);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setExpanded(false);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        setVisibility(expand ? VISIBLE : GONE);
    }
}
