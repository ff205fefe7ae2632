package com.talvonix.base.ui.common;

import com.arellomobile.mvp.MvpView;

/**
 * Each progress method takes true to show and false to hide.
 */
public interface BaseView extends MvpView {
    void showSnackbar(String message);

    void showProgressDialog(boolean show);

    void showCustomProgress(boolean show);
}
