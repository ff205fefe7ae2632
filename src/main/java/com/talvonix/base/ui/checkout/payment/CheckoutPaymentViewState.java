/*
 * Stands between the presenter and the payment screen, recording each view call as a command
 * object. Every method keeps one order: wrap the arguments in a command, pass it to this.a.a, call
 * the same method on each view in this.b when that collection is non-empty, then pass the command
 * to this.a.b. Each command's a method replays the stored call on the view it is given.
 */
package com.talvonix.base.ui.checkout.payment;

import com.talvonix.base.data.model.remote.response.PaymentType;

import java.util.List;

public class CheckoutPaymentViewState extends com.talvonix.base.ui.common.MoxyViewState<CheckoutPaymentView> implements CheckoutPaymentView {
  @Override
  public void showPaymentTypes(List<PaymentType> paymentTypes) {
    // The command keeps a reference to the list it is given.
    CheckoutPaymentViewState.AfterSuccessLoadPaymentsCommand afterSuccessLoadPaymentsCommand = new CheckoutPaymentViewState.AfterSuccessLoadPaymentsCommand(paymentTypes);
    this.a.a(afterSuccessLoadPaymentsCommand);
    // With no views in this.b nothing is shown now and this.a.b is not called; only this.a.a has
    // received the command.
    if (this.b != null && !this.b.isEmpty()) {
      for (CheckoutPaymentView view : this.b) {
        view.showPaymentTypes(paymentTypes);
      }

      this.a.b(afterSuccessLoadPaymentsCommand);
    }
  }

  @Override
  public void showSnackbar(String message) {
    // The command is named showError but wraps showSnackbar, so replaying it shows the snackbar
    // message.
    CheckoutPaymentViewState.ShowErrorCommand showErrorCommand = new CheckoutPaymentViewState.ShowErrorCommand(message);
    this.a.a(showErrorCommand);
    if (this.b != null && !this.b.isEmpty()) {
      for (CheckoutPaymentView view : this.b) {
        view.showSnackbar(message);
      }

      this.a.b(showErrorCommand);
    }
  }

  @Override
  public void showProgressDialog(boolean visible) {
    CheckoutPaymentViewState.ShowProgressBarCommand showProgressBarCommand = new CheckoutPaymentViewState.ShowProgressBarCommand(visible);
    this.a.a(showProgressBarCommand);
    if (this.b != null && !this.b.isEmpty()) {
      for (CheckoutPaymentView view : this.b) {
        view.showProgressDialog(visible);
      }

      this.a.b(showProgressBarCommand);
    }
  }

  @Override
  public void showCustomProgress(boolean visible) {
    // Kept under its own command name, apart from the progress dialog command.
    CheckoutPaymentViewState.ShowCustomProgressBarCommand showCustomProgressBarCommand = new CheckoutPaymentViewState.ShowCustomProgressBarCommand(visible);
    this.a.a(showCustomProgressBarCommand);
    if (this.b != null && !this.b.isEmpty()) {
      for (CheckoutPaymentView view : this.b) {
        view.showCustomProgress(visible);
      }

      this.a.b(showCustomProgressBarCommand);
    }
  }

  public class AfterSuccessLoadPaymentsCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutPaymentView> {
    public final List<PaymentType> payments;

    AfterSuccessLoadPaymentsCommand(List<PaymentType> payments) {
      // The first argument names the command. Every command here but the error command passes the
      // same class as the second argument.
      super("afterSuccessLoadPayments", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.payments = payments;
    }

    @Override
    public void a(CheckoutPaymentView mvpView) {
      // Replays the list stored when the command was made.
      mvpView.showPaymentTypes(this.payments);
    }
  }

  public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutPaymentView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void a(CheckoutPaymentView mvpView) {
      mvpView.showSnackbar(this.message);
    }
  }

  public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutPaymentView> {
    public final boolean visible;

    ShowProgressBarCommand(boolean visible) {
      super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void a(CheckoutPaymentView mvpView) {
      mvpView.showProgressDialog(this.visible);
    }
  }

  public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutPaymentView> {
    public final boolean visible;

    ShowCustomProgressBarCommand(boolean visible) {
      super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void a(CheckoutPaymentView mvpView) {
      mvpView.showCustomProgress(this.visible);
    }
  }
}
