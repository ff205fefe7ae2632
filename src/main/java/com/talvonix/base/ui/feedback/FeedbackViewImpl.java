/*
 * Moxy view state for the feedback screen. Each view method wraps its arguments in a command and
 * passes it to this.a.a. It then repeats the call on every view held in this.b and afterwards
 * passes the same command to this.a.b. Each of the four command classes stores its arguments, and
 * its a override makes the matching call on the view it is given. Every command is built with a
 * tag string and Moxy's AddToEndStrategy class.
 */
package com.talvonix.base.ui.feedback;

import com.talvonix.base.ui.common.MoxyViewState;
import com.talvonix.base.ui.common.MoxyCommand;

import java.util.Iterator;

public class FeedbackViewImpl extends MoxyViewState<FeedbackView> implements FeedbackView {

    @Override
    public void onFeedbackSent() {
        // The command reaches this.a.a first, whether or not b holds any views.
        FeedbackViewImpl.AfterSendFeedbackCommand cmd = new FeedbackViewImpl.AfterSendFeedbackCommand();
        this.a.a(cmd);
        // When b is null or empty, no view is called and this.a.b is skipped for this command.
        if (this.b != null && !this.b.isEmpty()) {
            Iterator it = this.b.iterator();

            while(it.hasNext()) {
                FeedbackView view = (FeedbackView)it.next();
                view.onFeedbackSent();
            }

            // Runs only after every view in b has received the call.
            this.a.b(cmd);
        }
    }

    @Override
    public void showSnackbar(String error) {
        // Same sequence as onFeedbackSent; the error text is kept in the command so that a later
        // a(view) call shows the same text.
        FeedbackViewImpl.ShowErrorCommand cmd = new FeedbackViewImpl.ShowErrorCommand(error);
        this.a.a(cmd);
        if (this.b != null && !this.b.isEmpty()) {
            Iterator it = this.b.iterator();

            while(it.hasNext()) {
                FeedbackView view = (FeedbackView)it.next();
                view.showSnackbar(error);
            }

            this.a.b(cmd);
        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        // The flag is captured, so a later a(view) call shows or hides the dialog the same way.
        FeedbackViewImpl.ShowProgressCommand cmd = new FeedbackViewImpl.ShowProgressCommand(show);
        this.a.a(cmd);
        if (this.b != null && !this.b.isEmpty()) {
            Iterator it = this.b.iterator();

            while(it.hasNext()) {
                FeedbackView view = (FeedbackView)it.next();
                view.showProgressDialog(show);
            }

            this.a.b(cmd);
        }
    }

    @Override
    public void showCustomProgress(boolean show) {
        FeedbackViewImpl.ShowCustomProgressCommand cmd = new FeedbackViewImpl.ShowCustomProgressCommand(show);
        this.a.a(cmd);
        if (this.b != null && !this.b.isEmpty()) {
            Iterator it = this.b.iterator();

            while(it.hasNext()) {
                FeedbackView view = (FeedbackView)it.next();
                view.showCustomProgress(show);
            }

            this.a.b(cmd);
        }
    }

    public class AfterSendFeedbackCommand extends MoxyCommand<FeedbackView> {
        AfterSendFeedbackCommand() {
            super("afterSendFeedback", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(FeedbackView view) {
            view.onFeedbackSent();
        }
    }

    public class ShowErrorCommand extends MoxyCommand<FeedbackView> {
        /**
         * Kept so the command's a override can pass it to showSnackbar.
         */
        public final String message;

        ShowErrorCommand(String error) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            message = error;
        }

        @Override
        public void a(FeedbackView view) {
            view.showSnackbar(message);
        }
    }

    public class ShowProgressCommand extends MoxyCommand<FeedbackView> {
        public final boolean show;

        ShowProgressCommand(boolean showProgress) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            show = showProgress;
        }

        @Override
        public void a(FeedbackView view) {
            view.showProgressDialog(show);
        }
    }

    public class ShowCustomProgressCommand extends MoxyCommand<FeedbackView> {
        public final boolean show;

        ShowCustomProgressCommand(boolean showProgress) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            show = showProgress;
        }

        @Override
        public void a(FeedbackView view) {
            view.showCustomProgress(show);
        }
    }

}
