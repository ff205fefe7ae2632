package com.talvonix.base.ui.common;

/**
 * The view state of a BaseView that records the message and progress calls under the names
 * showError, showProgressBar and showCustomProgressBar: BaseView's showSnackbar, showProgressDialog
 * and showCustomProgress hand on to them, and the views receive them through BaseView's defaults.
 */
public abstract class BaseViewState<V extends BaseView> extends MoxyViewState<V> implements BaseView {
    @Override
    public abstract void showError(String message);

    @Override
    public abstract void showProgressBar(boolean show);

    @Override
    public abstract void showCustomProgressBar(boolean show);

    @Override
    public void showSnackbar(String message) {
        showError(message);
    }

    @Override
    public void showProgressDialog(boolean show) {
        showProgressBar(show);
    }

    @Override
    public void showCustomProgress(boolean show) {
        showCustomProgressBar(show);
    }
}
