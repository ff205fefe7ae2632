package com.talvonix.base.ui.common;

import com.arellomobile.mvp.MvpView;

/**
 * Each progress method takes true to show and false to hide.
 */
public interface BaseView extends MvpView {
    void showSnackbar(String message);

    void showProgressDialog(boolean show);

    void showCustomProgress(boolean show);

    // The same calls under the names the view states record them by (BaseViewState).
    default void showError(String message) {
        showSnackbar(message);
    }

    default void showProgressBar(boolean show) {
        showProgressDialog(show);
    }

    default void showCustomProgressBar(boolean show) {
        showCustomProgress(show);
    }
}
