/*
 * Lets a view name its layout resource; BaseActivity.onCreate passes it to setContentView.
 */
package com.talvonix.base.ui.common;

import com.arellomobile.mvp.MvpView;

public interface LayoutProvider extends MvpView {
    int getLayoutId();
}
