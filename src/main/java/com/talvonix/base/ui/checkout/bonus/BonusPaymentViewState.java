/*
 * Sits between BonusPaymentPresenter and its views. Each view method wraps its argument in a
 * command and hands it to a.a. It then forwards the call to every view in b and hands the same
 * command to a.b. Each nested command stores one argument and replays the matching view call
 * through its own a method. The bonus and progress commands are built with AddToEndStrategy and
 * the error command with OneExecutionStateStrategy.
 */
package com.talvonix.base.ui.checkout.bonus;

import com.talvonix.base.data.model.remote.response.UserProfile;

public class BonusPaymentViewState extends com.talvonix.base.ui.common.MoxyViewState<BonusPaymentView> implements BonusPaymentView {
    @Override
    public void showActualBonuses(UserProfile info) {
        BonusPaymentViewState.ShowActualBonusesCommand command
                = new BonusPaymentViewState.ShowActualBonusesCommand(info);
        a.a(command);
        // When b is null or empty, no view is called and a.b is skipped, so the command has only
        // gone through a.a.
        if (b != null && !b.isEmpty()) {
            for (BonusPaymentView view : b) {
                view.showActualBonuses(info);
            }
            // a.b runs only after every view in b has received the call.
            a.b(command);
            return;
        }
    }

    @Override
    public void showSnackbar(String message) {
        BonusPaymentViewState.ShowErrorCommand command = new BonusPaymentViewState.ShowErrorCommand(message);
        a.a(command);
        // Same order as showActualBonuses: a.a, then each view in b, then a.b only when b has
        // views.
        if (b != null && !b.isEmpty()) {
            for (BonusPaymentView view : b) {
                view.showSnackbar(message);
            }
            a.b(command);
            return;
        }
    }

    @Override
    public void showProgressDialog(boolean visible) {
        BonusPaymentViewState.ShowProgressBarCommand command = new BonusPaymentViewState.ShowProgressBarCommand(visible);
        a.a(command);
        // Same a.a, forward, a.b sequence, carrying the boolean flag.
        if (b != null && !b.isEmpty()) {
            for (BonusPaymentView view : b) {
                view.showProgressDialog(visible);

            }
            a.b(command);
            return;
        }
    }

    @Override
    public void showCustomProgress(boolean visible) {
        BonusPaymentViewState.ShowCustomProgressBarCommand command =
                new BonusPaymentViewState.ShowCustomProgressBarCommand(visible);
        a.a(command);
        // Same sequence again; the flag is kept in the command, so a replay passes the same value.
        if (b != null && !b.isEmpty()) {
            for (BonusPaymentView view : b) {
                view.showCustomProgress(visible);
            }
            a.b(command);
            return;
        }
    }

    /**
     * Keeps the flag for showCustomProgress so the call can be replayed later with the same value.
     */
    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<BonusPaymentView> {
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            // The progress and bonus commands pass the same class to super. Only the tag string and
            // the replayed call differ between them.
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(BonusPaymentView view) {
            // Replays the stored flag into showCustomProgress on the given view.
            view.showCustomProgress(visible);
        }
    }

    /**
     * Replays showProgressDialog with the captured flag. Its tag is showProgressBar, not the
     * method name.
     */
    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<BonusPaymentView> {
        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(BonusPaymentView view) {
            view.showProgressDialog(visible);
        }
    }

    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<BonusPaymentView> {
        public final String message;

        ShowErrorCommand(String message) {
            // Uses OneExecutionStateStrategy instead of AddToEndStrategy. The tag is showError
            // although the call it replays is showSnackbar.
            super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(BonusPaymentView view) {
            view.showSnackbar(message);
        }
    }

    public class ShowActualBonusesCommand extends com.talvonix.base.ui.common.MoxyCommand<BonusPaymentView> {
        /**
         * Keeps the whole profile, so a replay passes the same UserProfile object back to
         * showActualBonuses.
         */
        public final UserProfile bonuses;

        ShowActualBonusesCommand(UserProfile bonuses) {
            super("showActualBonuses", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.bonuses = bonuses;
        }

        @Override
        public void a(BonusPaymentView view) {
            view.showActualBonuses(bonuses);
        }
    }
}
