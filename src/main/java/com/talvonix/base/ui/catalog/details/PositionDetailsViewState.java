package com.talvonix.base.ui.catalog.details;

import com.talvonix.base.data.model.remote.response.Positions;

/**
 * Each method wraps the call in a command and passes it to a.a. It then forwards the call to every
 * view in b and passes the command to a.b.
 */
public class PositionDetailsViewState extends com.arellomobile.mvp.viewstate.MvpViewState<PositionDetailsView> implements PositionDetailsView {
    @Override
    public void showPosition(Positions position) {
        ShowPositionCommand showPositionCommand = new ShowPositionCommand(position);
        this.mViewCommands.beforeApply(showPositionCommand);

        // When b is null or empty, no view is called and a.b is skipped for this command.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (PositionDetailsView mvpView : this.mViews) {
            mvpView.showPosition(position);
        }

        // a.b runs only after every view in b has received the call.
        this.mViewCommands.afterApply(showPositionCommand);
    }

    @Override
    public void returnResult(int operator) {
        GoToCatalogCommand goToCatalogCommand = new GoToCatalogCommand(operator);
        this.mViewCommands.beforeApply(goToCatalogCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (PositionDetailsView mvpView : this.mViews) {
            mvpView.returnResult(operator);
        }

        this.mViewCommands.afterApply(goToCatalogCommand);
    }

    @Override
    public void setFavorite(boolean favourite) {
        ChangeFavouriteIconCommand changeFavouriteIconCommand = new ChangeFavouriteIconCommand(favourite);
        this.mViewCommands.beforeApply(changeFavouriteIconCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (PositionDetailsView mvpView : this.mViews) {
            mvpView.setFavorite(favourite);
        }

        this.mViewCommands.afterApply(changeFavouriteIconCommand);
    }

    @Override
    public void showSnackbar(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.mViewCommands.beforeApply(showErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (PositionDetailsView mvpView : this.mViews) {
            mvpView.showSnackbar(error);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showProgressDialog(boolean show) {
        ShowProgressBarCommand showProgressBarCommand = new ShowProgressBarCommand(show);
        this.mViewCommands.beforeApply(showProgressBarCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (PositionDetailsView mvpView : this.mViews) {
            mvpView.showProgressDialog(show);
        }

        this.mViewCommands.afterApply(showProgressBarCommand);
    }

    @Override
    public void showCustomProgress(boolean show) {
        ShowCustomProgressBarCommand showCustomProgressBarCommand = new ShowCustomProgressBarCommand(show);
        this.mViewCommands.beforeApply(showCustomProgressBarCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (PositionDetailsView mvpView : this.mViews) {
            mvpView.showCustomProgress(show);
        }

        this.mViewCommands.afterApply(showCustomProgressBarCommand);
    }

    /**
     * Each command's name is the string given to its superclass. All six commands use
     * com.a.a.b.a.a_2.
     */
    public class ShowPositionCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PositionDetailsView> {

        public final Positions position;

        ShowPositionCommand(Positions position) {
            super("showPosition", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(PositionDetailsView mvpView) {
            // Replays the position stored when the command was built.
            mvpView.showPosition(position);
        }
    }

    /**
     * This command is named "goToCatalog", but it replays returnResult with the stored operator.
     */
    public class GoToCatalogCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PositionDetailsView> {

        public final int operator;

        GoToCatalogCommand(int operator) {
            super("goToCatalog", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.operator = operator;
        }

        @Override
        public void apply(PositionDetailsView mvpView) {
            mvpView.returnResult(operator);
        }
    }

    public class ChangeFavouriteIconCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PositionDetailsView> {

        public final boolean favourite;

        ChangeFavouriteIconCommand(boolean favourite) {
            super("changeFavouriteIcon", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.favourite = favourite;
        }

        @Override
        public void apply(PositionDetailsView mvpView) {
            mvpView.setFavorite(favourite);
        }
    }

    /**
     * Carries the message for showSnackbar under the name "showError".
     */
    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PositionDetailsView> {

        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PositionDetailsView mvpView) {
            mvpView.showSnackbar(message);
        }
    }

    public class ShowProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PositionDetailsView> {

        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(PositionDetailsView mvpView) {
            mvpView.showProgressDialog(show);
        }
    }

    public class ShowCustomProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PositionDetailsView> {

        public final boolean show;

        ShowCustomProgressBarCommand(boolean show) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(PositionDetailsView mvpView) {
            mvpView.showCustomProgress(show);
        }
    }
}
