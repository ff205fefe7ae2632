/*
 * View state that stands between CatalogPresenter and its views. Each PositionsView call is
 * wrapped in a command holding its argument, the command is passed to a.a, then the call is
 * forwarded to every view in b, and only after that is the command passed to a.b. Each command's a
 * method replays the stored call on one view.
 */
package com.talvonix.base.ui.catalog2;

import com.talvonix.base.ui.common.MoxyViewState;
import com.talvonix.base.ui.common.MoxyCommand;
import com.talvonix.base.data.model.remote.response.Positions;

import java.util.List;

public class PositionsViewState extends MoxyViewState<PositionsView> implements PositionsView {
    /**
     * Execute showPositions() on the all view objects
     */
    @Override public void showPositions(List<? extends Positions> positions) {
        SetFilteredPositionsCommand command = new SetFilteredPositionsCommand(positions);
        // a.a gets the command before the view check, so it is reached even when no view is
        // attached.
        a.a(command);

        // With no views in b the method returns here and a.b is never called for this command.
        if (this.b == null || b.isEmpty()) {
            return;
        }

        for (PositionsView viewObject : this.b) {
            viewObject.showPositions(positions);
        }

        // a.b runs only after every view in b has received the list.
        a.b(command);
    }

    /**
     * Execute removePosition() on the all view objects
     */
    @Override public void removePosition(int position) {
        RemovePositionCommand command = new RemovePositionCommand(position);
        a.a(command);

        if (this.b == null || b.isEmpty()) {
            return;
        }

        for (PositionsView viewObject : this.b) {
            viewObject.removePosition(position);
        }

        a.b(command);
    }

    /**
     * Execute showProgress() on the all view objects
     */
    @Override public void showProgress(boolean status) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(status);
        a.a(command);

        if (this.b == null || b.isEmpty()) {
            return;
        }

        for (PositionsView viewObject : this.b) {
            viewObject.showProgress(status);
        }

        a.b(command);
    }

    /**
     * showProgressBarView(status) command
     */
    public class ShowProgressBarCommand extends MoxyCommand<PositionsView> {
        public final boolean status;

        ShowProgressBarCommand(boolean status) {
            super("showProgressBarView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.status = status;
        }

        @Override
        public void a(PositionsView viewObject) {
            viewObject.showProgress(status);
        }
    }

    /**
     * removeItemFromAdapter(position) command
     */
    public class RemovePositionCommand extends MoxyCommand<PositionsView> {
        public final int position;

        RemovePositionCommand(int position) {
            super("removeItemFromAdapter", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void a(PositionsView viewObject) {
            viewObject.removePosition(position);
        }
    }

    /**
     * setFilteredPositions(positions) command
     */
    public class SetFilteredPositionsCommand extends MoxyCommand<PositionsView> {
        public final List<? extends Positions> positions;

        SetFilteredPositionsCommand(List<? extends Positions> positions) {
            super("setFilteredPositions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.positions = positions;
        }

        @Override
        public void a(PositionsView viewObject) {
            viewObject.showPositions(positions);
        }
    }
}
