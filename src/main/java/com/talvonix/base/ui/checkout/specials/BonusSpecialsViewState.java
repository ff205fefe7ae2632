/*
 * Implements BonusSpecialsView by wrapping each of three calls in a command that can repeat it
 * later. Every method passes its new command to a.a first. It then returns if b is null or empty;
 * otherwise it calls the same method on each view in b and passes the command to a.b. Each command
 * holds its argument in a final field, gives a tag, and is built with Moxy's AddToEndStrategy.
 */
package com.talvonix.base.ui.checkout.specials;

public class BonusSpecialsViewState extends com.talvonix.base.ui.common.MoxyViewState<BonusSpecialsView> implements BonusSpecialsView {

    @Override
    public void showSnackbar(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        a.a(command);

        // Only a.a is reached when b has no views; with three views, showCustomProgress(false)
        // makes three view calls and then one a.b call.
        if (b == null || b.isEmpty()) {
            return;
        }

        for (BonusSpecialsView view : b) {
            view.showSnackbar(message);
        }
        a.b(command);

    }


    @Override
    public void showProgressDialog(boolean show) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(show);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (BonusSpecialsView view : b) {
            view.showProgressDialog(show);
        }
        a.b(command);

    }

    @Override
    public void showCustomProgress(boolean show) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(show);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (BonusSpecialsView view : b) {
            view.showCustomProgress(show);
        }
        a.b(command);

    }

    /**
     * The "showError" tag names a command that repeats showSnackbar, not one with a matching
     * method name.
     */
    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<BonusSpecialsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(BonusSpecialsView view) {
            view.showSnackbar(message);
        }
    }

    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<BonusSpecialsView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        /**
         * Repeats showProgressDialog with the flag stored when the command was created.
         */
        @Override
        public void a(BonusSpecialsView view) {
            view.showProgressDialog(show);
        }
    }

    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<BonusSpecialsView> {
        public final boolean show;

        ShowCustomProgressBarCommand(boolean show) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(BonusSpecialsView view) {
            view.showCustomProgress(show);
        }
    }

}
