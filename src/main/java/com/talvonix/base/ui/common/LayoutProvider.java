package com.talvonix.base.ui.common;

import com.a.a.h;

public interface LayoutProvider extends h {
    /**
     * Read by BaseActivity.onCreate before initViews runs.
     */
    int getLayoutId();
}
