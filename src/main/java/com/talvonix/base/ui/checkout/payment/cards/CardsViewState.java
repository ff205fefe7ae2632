/*
 * Forwards showError, showProgressBar and showCustomProgressBar to every attached cards view and
 * hands each call to the command queue as a matching command object. Each public method follows
 * the same order: build the command, pass it to beforeApply, call the method on each view in
 * mViews, then pass it to afterApply only if a view was present. The nested command classes keep
 * the argument so apply can repeat the call on a view later.
 */
package com.talvonix.base.ui.checkout.payment.cards;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.Set;

// Each call is recorded as a command so it can be replayed to views that attach later.
public class CardsViewState extends com.talvonix.base.ui.common.BaseViewState<PaymentCardsView> implements PaymentCardsView {

    /**
     * Holds the flag so the same progress state can be applied again to a view.
     */
    public class ShowCustomProgressBarCommand extends ViewCommand<PaymentCardsView> {
        public final boolean enabled;

        ShowCustomProgressBarCommand(boolean enabled) {
            // Registered under the method's name with AddToEndStrategy, which adds each command to
            // the end of the queue.
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.showCustomProgressBar(this.enabled);
        }
    }

    public class ShowProgressBarCommand extends ViewCommand<PaymentCardsView> {
        public final boolean enabled;

        ShowProgressBarCommand(boolean enabled) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.showProgressBar(this.enabled);
        }
    }

    public class ShowErrorCommand extends ViewCommand<PaymentCardsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.showError(this.message);
        }
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        // beforeApply comes first so the command reaches the queue even when no view is attached
        // and the loop below is skipped.
        this.mViewCommands.beforeApply(showErrorCommand);
        Set<PaymentCardsView> set = this.mViews;
        // With a null or empty view set nothing is shown now and afterApply is not called.
        if (set != null && !set.isEmpty()) {
            for (PaymentCardsView mvpView : this.mViews) {
                mvpView.showError(error);
            }
            this.mViewCommands.afterApply(showErrorCommand);
        }
    }

    @Override
    public void showProgressBar(boolean enable) {
        ShowProgressBarCommand showProgressBarCommand = new ShowProgressBarCommand(enable);
        this.mViewCommands.beforeApply(showProgressBarCommand);
        Set<PaymentCardsView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (PaymentCardsView mvpView : this.mViews) {
                mvpView.showProgressBar(enable);
            }
            this.mViewCommands.afterApply(showProgressBarCommand);
        }
    }

    @Override
    public void showCustomProgressBar(boolean enable) {
        // Same order as showError: queue first, then the views, then afterApply.
        ShowCustomProgressBarCommand showCustomProgressBarCommand = new ShowCustomProgressBarCommand(enable);
        this.mViewCommands.beforeApply(showCustomProgressBarCommand);
        Set<PaymentCardsView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (PaymentCardsView mvpView : this.mViews) {
                mvpView.showCustomProgressBar(enable);
            }
            this.mViewCommands.afterApply(showCustomProgressBarCommand);
        }
    }
}
