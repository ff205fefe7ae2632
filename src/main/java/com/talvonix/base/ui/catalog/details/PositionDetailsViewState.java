/*
 * Relays each PositionDetailsView call through a Moxy command object. Each method wraps its
 * argument in a command and passes it to this.a.a. It then forwards the call to every view in
 * this.b, and finally passes the same command to this.a.b. If this.b is null or empty, the method
 * returns after the first step, and this.a.b is never called for that command. Each command's a
 * method repeats the single view call it stands for, using its stored argument.
 */
package com.talvonix.base.ui.catalog.details;

import com.talvonix.base.data.model.remote.response.Positions;

public class PositionDetailsViewState extends com.talvonix.base.ui.common.MoxyViewState<PositionDetailsView> implements PositionDetailsView {
    @Override
    public void showPosition(Positions position) {
        ShowPositionCommand showPositionCommand = new ShowPositionCommand(position);
        this.a.a(showPositionCommand);

        // With no views attached, the method stops here; the command has been given to this.a.a
        // only.
        if (this.b == null || this.b.isEmpty()) {
            return;
        }

        for (PositionDetailsView mvpView : this.b) {
            mvpView.showPosition(position);
        }

        // This is reached only after every view in this.b has received the call.
        this.a.b(showPositionCommand);
    }

    @Override
    public void returnResult(int operator) {
        // The returnResult call is wrapped in a command tagged goToCatalog rather than
        // returnResult.
        GoToCatalogCommand goToCatalogCommand = new GoToCatalogCommand(operator);
        this.a.a(goToCatalogCommand);

        if (this.b == null || this.b.isEmpty()) {
            return;
        }

        for (PositionDetailsView mvpView : this.b) {
            mvpView.returnResult(operator);
        }

        this.a.b(goToCatalogCommand);
    }

    @Override
    public void setFavorite(boolean favourite) {
        ChangeFavouriteIconCommand changeFavouriteIconCommand = new ChangeFavouriteIconCommand(favourite);
        this.a.a(changeFavouriteIconCommand);

        if (this.b == null || this.b.isEmpty()) {
            return;
        }

        for (PositionDetailsView mvpView : this.b) {
            mvpView.setFavorite(favourite);
        }

        this.a.b(changeFavouriteIconCommand);
    }

    /**
     * showSnackbar, showProgressDialog and showCustomProgress come from BaseView and follow the
     * same three steps as the methods above.
     */
    @Override
    public void showSnackbar(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.a.a(showErrorCommand);

        if (this.b == null || this.b.isEmpty()) {
            return;
        }

        for (PositionDetailsView mvpView : this.b) {
            mvpView.showSnackbar(error);
        }

        this.a.b(showErrorCommand);
    }

    @Override
    public void showProgressDialog(boolean show) {
        ShowProgressBarCommand showProgressBarCommand = new ShowProgressBarCommand(show);
        this.a.a(showProgressBarCommand);

        if (this.b == null || this.b.isEmpty()) {
            return;
        }

        for (PositionDetailsView mvpView : this.b) {
            mvpView.showProgressDialog(show);
        }

        this.a.b(showProgressBarCommand);
    }

    @Override
    public void showCustomProgress(boolean show) {
        ShowCustomProgressBarCommand showCustomProgressBarCommand = new ShowCustomProgressBarCommand(show);
        this.a.a(showCustomProgressBarCommand);

        if (this.b == null || this.b.isEmpty()) {
            return;
        }

        for (PositionDetailsView mvpView : this.b) {
            mvpView.showCustomProgress(show);
        }

        this.a.b(showCustomProgressBarCommand);
    }

    /**
     * Keeps the record given to showPosition, and a calls showPosition with that same record.
     */
    public class ShowPositionCommand extends com.talvonix.base.ui.common.MoxyCommand<PositionDetailsView> {

        public final Positions position;

        ShowPositionCommand(Positions position) {
            // The first argument is the command's tag. AddToEndStrategy is Moxy's strategy that
            // adds the command after the commands already held.
            super("showPosition", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void a(PositionDetailsView mvpView) {
            mvpView.showPosition(position);
        }
    }

    /**
     * a calls returnResult with the stored step, even though the tag is goToCatalog.
     */
    public class GoToCatalogCommand extends com.talvonix.base.ui.common.MoxyCommand<PositionDetailsView> {

        public final int operator;

        GoToCatalogCommand(int operator) {
            super("goToCatalog", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.operator = operator;
        }

        @Override
        public void a(PositionDetailsView mvpView) {
            mvpView.returnResult(operator);
        }
    }

    /**
     * Holds the favourite flag for setFavorite, tagged changeFavouriteIcon.
     */
    public class ChangeFavouriteIconCommand extends com.talvonix.base.ui.common.MoxyCommand<PositionDetailsView> {

        public final boolean favourite;

        ChangeFavouriteIconCommand(boolean favourite) {
            super("changeFavouriteIcon", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.favourite = favourite;
        }

        @Override
        public void a(PositionDetailsView mvpView) {
            mvpView.setFavorite(favourite);
        }
    }

    /**
     * The message is shown through showSnackbar, although the tag is showError.
     */
    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<PositionDetailsView> {

        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(PositionDetailsView mvpView) {
            mvpView.showSnackbar(message);
        }
    }

    /**
     * Replays showProgressDialog; the next command is the one that replays showCustomProgress.
     */
    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<PositionDetailsView> {

        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(PositionDetailsView mvpView) {
            mvpView.showProgressDialog(show);
        }
    }

    /**
     * Replays showCustomProgress with its stored flag, under the tag showCustomProgressBar.
     */
    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<PositionDetailsView> {

        public final boolean show;

        ShowCustomProgressBarCommand(boolean show) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(PositionDetailsView mvpView) {
            mvpView.showCustomProgress(show);
        }
    }
}
