package com.talvonix.base.ui.checkout.specials;

/**
 * Records each view call as a command and also passes it to every view in b.
 */
public class BonusSpecialsViewState extends com.arellomobile.mvp.viewstate.MvpViewState<BonusSpecialsView> implements BonusSpecialsView {

    @Override
    public void showSnackbar(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        // The command reaches a.a before the view check, so it is recorded even when no view is
        // attached.
        mViewCommands.beforeApply(command);

        // With no views it returns early. Nothing is forwarded, and a.b is never called for this
        // command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusSpecialsView view : mViews) {
            view.showSnackbar(message);
        }
        // Runs only after every view in b has received the call.
        mViewCommands.afterApply(command);

    }


    @Override
    public void showProgressDialog(boolean show) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusSpecialsView view : mViews) {
            view.showProgressDialog(show);
        }
        mViewCommands.afterApply(command);

    }

    @Override
    public void showCustomProgress(boolean show) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BonusSpecialsView view : mViews) {
            view.showCustomProgress(show);
        }
        mViewCommands.afterApply(command);

    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<BonusSpecialsView> {
        public final String message;

        ShowErrorCommand(String message) {
            // The tag "showError" differs from the view method it replays, showSnackbar.
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BonusSpecialsView view) {
            view.showSnackbar(message);
        }
    }

    public class ShowProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<BonusSpecialsView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(BonusSpecialsView view) {
            view.showProgressDialog(show);
        }
    }

    public class ShowCustomProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<BonusSpecialsView> {
        public final boolean show;

        ShowCustomProgressBarCommand(boolean show) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(BonusSpecialsView view) {
            view.showCustomProgress(show);
        }
    }

}
