/*
 * Moxy view state for WebFragmentView: every view method is wrapped in a ViewCommand tagged with
 * its own name under AddToEndStrategy and passed to run, which queues it and applies it to each
 * attached view. The queue, not the views, keeps commands issued while nothing is attached.
 */
package com.talvonix.base.ui.web;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * PageLoader's view state: each call is kept as a command and passed to the attached views.
 */
public class WebFragmentViewState extends MvpViewState<WebFragmentView> implements WebFragmentView {
    private void run(ViewCommand<WebFragmentView> command) {
        mViewCommands.beforeApply(command);
        // With no view attached the command stays queued from beforeApply and afterApply is
        // skipped, so the strategy's after-apply step runs only once the command has reached
        // views.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (WebFragmentView view : mViews) {
            command.apply(view);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void onOrderSuccess() {
        // AddToEndStrategy appends each call, so repeated onOrderSuccess or onOrderError commands
        // all stay in the queue.
        run(new ViewCommand<WebFragmentView>("onOrderSuccess", AddToEndStrategy.class) {
            @Override
            public void apply(WebFragmentView view) {
                view.onOrderSuccess();
            }
        });
    }

    @Override
    public void onOrderError() {
        run(new ViewCommand<WebFragmentView>("onOrderError", AddToEndStrategy.class) {
            @Override
            public void apply(WebFragmentView view) {
                view.onOrderError();
            }
        });
    }

    @Override
    public void showSnackbar(final String message) {
        run(new ViewCommand<WebFragmentView>("showSnackbar", AddToEndStrategy.class) {
            @Override
            public void apply(WebFragmentView view) {
                view.showSnackbar(message);
            }
        });
    }

    @Override
    public void showProgressDialog(final boolean show) {
        // Showing and hiding progress are both queued in order; the last one queued decides what a
        // later view gets.
        run(new ViewCommand<WebFragmentView>("showProgressDialog", AddToEndStrategy.class) {
            @Override
            public void apply(WebFragmentView view) {
                view.showProgressDialog(show);
            }
        });
    }

    @Override
    public void showCustomProgress(final boolean show) {
        run(new ViewCommand<WebFragmentView>("showCustomProgress", AddToEndStrategy.class) {
            @Override
            public void apply(WebFragmentView view) {
                view.showCustomProgress(show);
            }
        });
    }
}
