/*
 * Sits between CodePresenter and its views. Each CodeView method wraps its arguments in a command
 * object and passes it to a.a. When b is non-null and non-empty, it calls the same method on every
 * view in b and then passes the command to a.b. Each command's a(view) repeats the original call
 * with the stored argument. All six commands pass AddToEndStrategy and a string tag to the
 * MoxyCommand constructor.
 */
package com.talvonix.base.ui.login.code;

import java.util.Iterator;

/**
 * Вью-стейт для {@link CodeView}.
 */
public class CodeViewState extends com.talvonix.base.ui.common.MoxyViewState<CodeView> implements CodeView {
    @Override
    public void afterSuccessSendCode() {
        CodeViewState.AfterSuccessSendCodeCommand command = new CodeViewState.AfterSuccessSendCodeCommand();
        // The command goes to a.a before any view is called, even when b is null or empty.
        this.a.a(command);
        // With no attached views, the loop and a.b are both skipped, and the method ends after
        // a.a.
        if (this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                CodeView view = (CodeView) iterator.next();
                view.afterSuccessSendCode();
            }

            // a.b receives the same command instance that went to a.a, and only after every view
            // in b has been called.
            this.a.b(command);
        }
    }

    @Override
    public void afterSuccessVerifyCode() {
        // Same steps as afterSuccessSendCode, applied to the success-verify call.
        CodeViewState.AfterSuccessVerifyCodeCommand command = new CodeViewState.AfterSuccessVerifyCodeCommand();
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                CodeView view = (CodeView) iterator.next();
                view.afterSuccessVerifyCode();
            }

            this.a.b(command);
        }
    }

    @Override
    public void afterFailedVerifyCode() {
        // Reached from CodePresenter only on a stream error during checkSmsCode.
        CodeViewState.AfterFailedVerifyCodeCommand command = new CodeViewState.AfterFailedVerifyCodeCommand();
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                CodeView view = (CodeView) iterator.next();
                view.afterFailedVerifyCode();
            }

            this.a.b(command);
        }
    }

    @Override
    public void showSnackbar(String error) {
        // The error string is kept in the command, so a later a(view) shows the same message.
        CodeViewState.ShowErrorCommand command = new CodeViewState.ShowErrorCommand(error);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                CodeView view = (CodeView) iterator.next();
                view.showSnackbar(error);
            }

            this.a.b(command);
        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        // The flag is kept in the command; CodePresenter only ever passes false here.
        CodeViewState.ShowProgressBarCommand command = new CodeViewState.ShowProgressBarCommand(show);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                CodeView view = (CodeView) iterator.next();
                view.showProgressDialog(show);
            }

            this.a.b(command);
        }
    }

    @Override
    public void showCustomProgress(boolean show) {
        // Not called by CodePresenter; it follows the same pattern for callers of the view-state.
        CodeViewState.ShowCustomProgressBarCommand command = new CodeViewState.ShowCustomProgressBarCommand(show);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                CodeView view = (CodeView) iterator.next();
                view.showCustomProgress(show);
            }

            this.a.b(command);
        }
    }

    /**
     * The tag "showCustomProgressBar" and AddToEndStrategy go to the superclass constructor;
     * a(view) repeats the call with the stored flag.
     */
    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<CodeView> {
        public final boolean show;

        ShowCustomProgressBarCommand(boolean show) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(CodeView view) {
            view.showCustomProgress(show);
        }
    }

    /**
     * The tag "showProgressBar" differs from the method name showProgressDialog, and a(view) calls
     * showProgressDialog with the stored flag.
     */
    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<CodeView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(CodeView view) {
            view.showProgressDialog(show);
        }
    }

    /**
     * The tag "showError" differs from the method name showSnackbar, and a(view) shows the stored
     * message.
     */
    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<CodeView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(CodeView view) {
            view.showSnackbar(message);
        }
    }

    /**
     * Takes no argument, so a(view) calls afterFailedVerifyCode with nothing stored.
     */
    public class AfterFailedVerifyCodeCommand extends com.talvonix.base.ui.common.MoxyCommand<CodeView> {
        AfterFailedVerifyCodeCommand() {
            super("afterFailedVerifyCode", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(CodeView view) {
            view.afterFailedVerifyCode();
        }
    }

    public class AfterSuccessVerifyCodeCommand extends com.talvonix.base.ui.common.MoxyCommand<CodeView> {
        AfterSuccessVerifyCodeCommand() {
            super("afterSuccessVerifyCode", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(CodeView view) {
            view.afterSuccessVerifyCode();
        }
    }

    /**
     * Like the other commands here, it uses AddToEndStrategy.
     */
    public class AfterSuccessSendCodeCommand extends com.talvonix.base.ui.common.MoxyCommand<CodeView> {
        AfterSuccessSendCodeCommand() {
            super("afterSuccessSendCode", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(CodeView view) {
            view.afterSuccessSendCode();
        }
    }
}
