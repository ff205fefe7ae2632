/*
 * Sits between PhonePresenter and PhoneNumberFragment. Each PhoneView method wraps its arguments
 * in a command, passes it to a.a, and calls the same method on each view in b when b is non-null
 * and non-empty. It then passes the command to a.b. Three commands use AddToEndStrategy;
 * redirectToConfirmCodeCommand alone uses OneExecutionStateStrategy.
 */
package com.talvonix.base.ui.login.phone;

import java.util.Iterator;

/**
 * Создание вью-стейта для класса {@link PhoneNumberFragment}.
 */
public class PhoneViewState extends com.talvonix.base.ui.common.MoxyViewState<PhoneView> implements PhoneView {

    @Override
    public void redirectToConfirmCode() {
        PhoneViewState.redirectToConfirmCodeCommand redirectToConfirmCode = new PhoneViewState.redirectToConfirmCodeCommand();
        // The command goes to a.a even when no view is attached, before the check on b.
        this.a.a(redirectToConfirmCode);
        // A null or empty b skips both the loop and a.b.
        if (this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PhoneView view = (PhoneView) iterator.next();
                view.redirectToConfirmCode();
            }

            // a.b gets the same command instance only after every view in b has been told to
            // redirect.
            this.a.b(redirectToConfirmCode);
        }
    }

    @Override
    public void showSnackbar(String message) {
        // The message is kept in the command, so a later a(view) shows the same text.
        PhoneViewState.ShowErrorCommand error = new PhoneViewState.ShowErrorCommand(message);
        this.a.a(error);
        if (this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PhoneView view = (PhoneView) iterator.next();
                view.showSnackbar(message);
            }

            this.a.b(error);
        }
    }

    @Override
    public void showProgressDialog(boolean message) {
        // The parameter named message is the boolean show flag; PhonePresenter only passes false.
        PhoneViewState.ShowProgressBarCommand error = new PhoneViewState.ShowProgressBarCommand(message);
        this.a.a(error);
        if (this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PhoneView view = (PhoneView) iterator.next();
                view.showProgressDialog(message);
            }

            this.a.b(error);
        }
    }

    @Override
    public void showCustomProgress(boolean show) {
        // Follows the same pattern, keeping the flag in ShowCustomProgressBarCommand.
        PhoneViewState.ShowCustomProgressBarCommand error = new PhoneViewState.ShowCustomProgressBarCommand(show);
        this.a.a(error);
        if (this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PhoneView view = (PhoneView) iterator.next();
                view.showCustomProgress(show);
            }

            this.a.b(error);
        }
    }

    /**
     * The tag "showCustomProgressBar" and AddToEndStrategy go to the superclass constructor.
     */
    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<PhoneView> {
        public final boolean show;

        ShowCustomProgressBarCommand(boolean show) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(PhoneView view) {
            view.showCustomProgress(this.show);
        }
    }

    /**
     * The tag "showProgressBar" differs from the method name showProgressDialog, and a(view)
     * passes the stored flag.
     */
    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<PhoneView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(PhoneView view) {
            view.showProgressDialog(this.show);
        }
    }

    /**
     * The tag "showError" differs from the method name showSnackbar.
     */
    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<PhoneView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(PhoneView view) {
            view.showSnackbar(this.message);
        }
    }

    public class redirectToConfirmCodeCommand extends com.talvonix.base.ui.common.MoxyCommand<PhoneView> {
        redirectToConfirmCodeCommand() {
            // It is the only command here that passes OneExecutionStateStrategy instead of
            // AddToEndStrategy.
            super("redirectToConfirmCode", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void a(PhoneView view) {
            view.redirectToConfirmCode();
        }
    }
}
