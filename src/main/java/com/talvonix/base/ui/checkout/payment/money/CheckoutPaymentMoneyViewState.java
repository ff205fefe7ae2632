/*
 * Implements the view interface by turning each of its three calls (showSnackbar,
 * showProgressDialog, showCustomProgress) into a command object that can repeat the same call
 * later. Each method first passes its command to a.a. Only if b holds views does it then call the
 * real method on every view in b and finally pass the command to a.b. The three nested command
 * classes keep their argument in a final field and are built with Moxy's AddToEndStrategy.
 */
package com.talvonix.base.ui.checkout.payment.money;

public class CheckoutPaymentMoneyViewState extends com.talvonix.base.ui.common.MoxyViewState<CheckoutPaymentMoneyView> implements CheckoutPaymentMoneyView {

    @Override
    public void showSnackbar(String message) {
        CheckoutPaymentMoneyViewState.ShowErrorCommand command = new CheckoutPaymentMoneyViewState.ShowErrorCommand(message);
        a.a(command);

        // With b null or empty the method stops after a.a, so no view is called and a.b is
        // skipped. With two views, showSnackbar("x") reaches each view once and then calls a.b
        // once.
        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutPaymentMoneyView view : b) {
            view.showSnackbar(message);
        }
        a.b(command);

    }


    @Override
    public void showProgressDialog(boolean show) {
        CheckoutPaymentMoneyViewState.ShowProgressBarCommand command = new CheckoutPaymentMoneyViewState.ShowProgressBarCommand(show);
        a.a(command);

        // The same early return applies here: showProgressDialog(true) with no views in b reaches
        // only a.a.
        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutPaymentMoneyView view : b) {
            view.showProgressDialog(show);
        }
        a.b(command);

    }

    @Override
    public void showCustomProgress(boolean show) {
        CheckoutPaymentMoneyViewState.ShowCustomProgressBarCommand command = new CheckoutPaymentMoneyViewState.ShowCustomProgressBarCommand(show);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutPaymentMoneyView view : b) {
            view.showCustomProgress(show);
        }
        a.b(command);

    }

    /**
     * Its tag is "showError" even though it repeats showSnackbar, so anything matching commands by
     * tag must use that string.
     */
    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutPaymentMoneyView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(CheckoutPaymentMoneyView view) {
            view.showSnackbar(message);
        }
    }

    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutPaymentMoneyView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(CheckoutPaymentMoneyView view) {
            view.showProgressDialog(show);
        }
    }

    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutPaymentMoneyView> {
        public final boolean show;

        ShowCustomProgressBarCommand(boolean show) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(CheckoutPaymentMoneyView view) {
            view.showCustomProgress(show);
        }
    }

}
