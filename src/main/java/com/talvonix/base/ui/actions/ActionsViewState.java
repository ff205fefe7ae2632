/*
 * Sits between ActionsPresenter and the attached ActionsView instances. Each method wraps its
 * arguments in a command, records it with mViewCommands.beforeApply, calls the same method on
 * every attached view, then calls afterApply. All four commands use AddToEndStrategy, which
 * appends each one to the queue and keeps earlier ones. With no view attached a method returns
 * right after beforeApply: the command is recorded but afterApply is not called.
 */
package com.talvonix.base.ui.actions;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.talvonix.base.data.model.remote.response.ActionItem;

import java.util.List;

public class ActionsViewState extends com.talvonix.base.ui.common.BaseViewState<ActionsView> implements ActionsView {
    @Override
    public void showActions(List<ActionItem> actions) {
        // Example: showActions(list) while no fragment is attached only records the command, which
        // keeps the list for apply.
        ShowActionsCommand command = new ShowActionsCommand(actions);
        mViewCommands.beforeApply(command);
        // Return before the loop and afterApply when nothing is attached.
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ActionsView view : mViews) {
            view.showActions(actions);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ActionsView view : mViews) {
            view.showError(message);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgressBar(boolean visible) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(visible);
        mViewCommands.beforeApply(command);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ActionsView view : mViews) {
            view.showProgressBar(visible);
        }
        mViewCommands.afterApply(command);
    }

    @Override
    public void showCustomProgressBar(boolean visible) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(visible);
        mViewCommands.beforeApply(command);
        if(mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ActionsView view : mViews) {
            view.showCustomProgressBar(visible);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Holds the list reference given to showActions; apply replays that same list on a view.
     */
    public class ShowActionsCommand extends ViewCommand<ActionsView> {
        public final List<ActionItem> actions;

        ShowActionsCommand(List<ActionItem> actions) {
            super("showActions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.actions = actions;
        }

        @Override
        public void apply(ActionsView view) {
            view.showActions(actions);
        }
    }

    /**
     * Carries the error text given to showError so apply can repeat it on a view.
     */
    public class ShowErrorCommand extends ViewCommand<ActionsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ActionsView view) {
            view.showError(message);
        }
    }

    /**
     * Carries the visibility flag for showProgressBar.
     */
    public class ShowProgressBarCommand extends ViewCommand<ActionsView> {
        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ActionsView view) {
            view.showProgressBar(visible);
        }
    }

    /**
     * Carries the visibility flag for showCustomProgressBar, queued separately from the plain
     * progress bar command.
     */
    public class ShowCustomProgressBarCommand extends ViewCommand<ActionsView> {
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ActionsView view) {
            view.showCustomProgressBar(visible);
        }
    }
}
