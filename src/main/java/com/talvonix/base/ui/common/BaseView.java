package com.talvonix.base.ui.common;

import com.a.a.h;

/**
 * Each progress method takes true to show and false to hide.
 */
public interface BaseView extends h {
    void showSnackbar(String message);

    void showProgressDialog(boolean show);

    void showCustomProgress(boolean show);
}
