/*
 * Stands between CashbackPresenter and the attached views, wrapping every CashbackView call in a
 * command that can repeat it. Each method builds its command, passes it to a.a, calls the same
 * method on every view in b and then passes the command to a.b. When b is null or empty the method
 * returns right after a.a, so no view is called and a.b is skipped. Each command's a method makes
 * the same view call with its stored arguments.
 */
package com.talvonix.base.ui.cashback;

import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.TransactionsReport;
import com.talvonix.base.data.model.remote.response.UserProfile;

public class CashbackViewState extends com.talvonix.base.ui.common.BaseViewState<CashbackView> implements CashbackView {
    /**
     * This reaches CashbackActivity.setupCashback on each attached view; the four methods below
     * keep the same order of a.a, views, a.b.
     */
    @Override
    public void setupCashback(UserProfile userProfile, AppConfig config) {
        SetupCashbackCommand command = new SetupCashbackCommand(userProfile, config);
        a.a(command);
        if (b == null || b.isEmpty()) {
            return;
        }
        // Views are called in b's iteration order, each with the same arguments.
        for (CashbackView controllerView : b) {
            controllerView.setupCashback(userProfile, config);
        }
        a.b(command);
    }

    @Override
    public void showTransactionList(TransactionsReport transactions) {
        ShowTransactionListCommand command = new ShowTransactionListCommand(transactions);
        a.a(command);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (CashbackView controllerView : b) {
            controllerView.showTransactionList(transactions);
        }
        a.b(command);
    }

    @Override
    public void showError(String text) {
        ShowErrorCommand command = new ShowErrorCommand(text);
        a.a(command);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (CashbackView controllerView : b) {
            controllerView.showError(text);
        }
        a.b(command);
    }

    @Override
    public void showProgressBar(boolean visible) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(visible);
        a.a(command);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (CashbackView controllerView : b) {
            controllerView.showProgressBar(visible);
        }
        a.b(command);
    }

    @Override
    public void showCustomProgressBar(boolean visible) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(visible);
        a.a(command);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (CashbackView controllerView : b) {
            controllerView.showCustomProgressBar(visible);
        }
        a.b(command);
    }


    /**
     * Holds the arguments of one setupCashback call; its field named cashback stores the
     * UserProfile.
     */
    public class SetupCashbackCommand extends com.talvonix.base.ui.common.MoxyCommand<CashbackView> {
        public final UserProfile cashback;
        public final AppConfig config;

        SetupCashbackCommand(UserProfile userProfile, AppConfig config) {
            // Every command here passes its view method name and AddToEndStrategy to the
            // MoxyCommand constructor.
            super("setupCashback", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.cashback = userProfile;
            this.config = config;
        }

        @Override
        public void a(CashbackView view) {
            view.setupCashback(cashback, config);
        }
    }

    /**
     * Stores one transaction report, null included, and repeats showTransactionList with it.
     */
    public class ShowTransactionListCommand extends com.talvonix.base.ui.common.MoxyCommand<CashbackView> {
        public final TransactionsReport transactions;

        ShowTransactionListCommand(TransactionsReport transactions) {
            super("showTransactionList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.transactions = transactions;
        }

        @Override
        public void a(CashbackView view) {
            view.showTransactionList(transactions);
        }
    }

    /**
     * Keeps the error text and repeats showError with it.
     */
    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<CashbackView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(CashbackView view) {
            view.showError(message);
        }
    }

    /**
     * Keeps the visibility flag and repeats showProgressBar with it.
     */
    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<CashbackView> {
        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(CashbackView view) {
            view.showProgressBar(visible);
        }
    }

    /**
     * Keeps the visibility flag and repeats showCustomProgressBar with it.
     */
    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<CashbackView> {
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(CashbackView view) {
            view.showCustomProgressBar(visible);
        }
    }
}
