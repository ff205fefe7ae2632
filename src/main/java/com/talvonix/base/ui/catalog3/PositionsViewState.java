/*
 * Records every call made on the positions view as a command and forwards it to the views
 * currently attached, so views attached later can be brought up to date. Each public method keeps
 * the same order: build the command, register it with beforeApply, stop if no view is attached,
 * call each attached view, then call afterApply. Each command class stores its arguments and
 * repeats the matching view call in apply.
 */
package com.talvonix.base.ui.catalog3;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.talvonix.base.data.model.remote.response.Positions;

import java.util.List;

public class PositionsViewState extends com.talvonix.base.ui.common.BaseViewState<PositionsView> implements PositionsView {
    @Override
    public void showProgressBar(final boolean visible) {
        final ShowProgressBarCommand command = new ShowProgressBarCommand(visible);
        // beforeApply runs ahead of the empty-view check, so the command is recorded even when
        // nothing is attached and can be replayed on attach.
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply, which runs only once the call has reached the attached
        // views.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PositionsView view : mViews) {
            view.showProgressBar(visible);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showCustomProgressBar(final boolean visible) {
        final ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PositionsView view : mViews) {
            view.showCustomProgressBar(visible);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPositions(final List<? extends Positions> positions) {
        // The command keeps the list reference, not a snapshot of its contents, so later changes
        // to that list also appear when it is replayed.
        final ShowPositionsCommand command = new ShowPositionsCommand(positions);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PositionsView view : mViews) {
            view.showPositions(positions);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(final String message) {
        // The message, null or not, is stored and forwarded unchanged.
        final ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PositionsView view : mViews) {
            view.showError(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void removeItemFromAdapter(final int index) {
        // The index is replayed as stored, so a view attached later receives every recorded
        // removal in order with the same indices.
        final RemoveItemFromAdapterCommand command = new RemoveItemFromAdapterCommand(index);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PositionsView view : mViews) {
            view.removeItemFromAdapter(index);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressBarCommand extends ViewCommand<PositionsView> {
        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            // AddToEndStrategy appends each command to the end of the queue without dropping
            // earlier ones, so repeated calls accumulate and all are replayed.
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PositionsView view) {
            view.showProgressBar(visible);
        }
    }

    public class ShowCustomProgressBarCommand extends ViewCommand<PositionsView> {
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PositionsView view) {
            view.showCustomProgressBar(visible);
        }
    }

    public class ShowPositionsCommand extends ViewCommand<PositionsView> {
        public final List<? extends Positions> positions;

        ShowPositionsCommand(List<? extends Positions> positions) {
            super("showPositions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.positions = positions;
        }

        @Override
        public void apply(PositionsView view) {
            view.showPositions(positions);
        }
    }

    public class ShowErrorCommand extends ViewCommand<PositionsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PositionsView view) {
            view.showError(message);
        }
    }

    public class RemoveItemFromAdapterCommand extends ViewCommand<PositionsView> {
        public final int position;

        RemoveItemFromAdapterCommand(int position) {
            super("removeItemFromAdapter", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(PositionsView view) {
            view.removeItemFromAdapter(position);
        }
    }
}
