package com.talvonix.base.ui.checkout.payment;

import com.talvonix.base.data.model.remote.response.PaymentType;

import java.util.List;

/**
 * Every method wraps its arguments in a command and hands it to a.a before calling the attached
 * views. a.b runs only after at least one view has been called. With no views attached, only a.a
 * runs.
 */
public class CheckoutPaymentViewState extends com.arellomobile.mvp.viewstate.MvpViewState<CheckoutPaymentView> implements CheckoutPaymentView {
  @Override
  public void showPaymentTypes(List<PaymentType> paymentTypes) {
    // The command holds the same list reference it was given, not a copy.
    CheckoutPaymentViewState.AfterSuccessLoadPaymentsCommand afterSuccessLoadPaymentsCommand = new CheckoutPaymentViewState.AfterSuccessLoadPaymentsCommand(paymentTypes);
    this.mViewCommands.beforeApply(afterSuccessLoadPaymentsCommand);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      for (CheckoutPaymentView view : this.mViews) {
        view.showPaymentTypes(paymentTypes);
      }

      this.mViewCommands.afterApply(afterSuccessLoadPaymentsCommand);
    }
  }

  @Override
  public void showSnackbar(String message) {
    CheckoutPaymentViewState.ShowErrorCommand showErrorCommand = new CheckoutPaymentViewState.ShowErrorCommand(message);
    this.mViewCommands.beforeApply(showErrorCommand);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      for (CheckoutPaymentView view : this.mViews) {
        view.showSnackbar(message);
      }

      this.mViewCommands.afterApply(showErrorCommand);
    }
  }

  @Override
  public void showProgressDialog(boolean visible) {
    CheckoutPaymentViewState.ShowProgressBarCommand showProgressBarCommand = new CheckoutPaymentViewState.ShowProgressBarCommand(visible);
    this.mViewCommands.beforeApply(showProgressBarCommand);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      for (CheckoutPaymentView view : this.mViews) {
        view.showProgressDialog(visible);
      }

      this.mViewCommands.afterApply(showProgressBarCommand);
    }
  }

  @Override
  public void showCustomProgress(boolean visible) {
    CheckoutPaymentViewState.ShowCustomProgressBarCommand showCustomProgressBarCommand = new CheckoutPaymentViewState.ShowCustomProgressBarCommand(visible);
    this.mViewCommands.beforeApply(showCustomProgressBarCommand);
    if (this.mViews != null && !this.mViews.isEmpty()) {
      for (CheckoutPaymentView view : this.mViews) {
        view.showCustomProgress(visible);
      }

      this.mViewCommands.afterApply(showCustomProgressBarCommand);
    }
  }

  /**
   * When run against a view, this repeats showPaymentTypes with the stored list.
   */
  public class AfterSuccessLoadPaymentsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutPaymentView> {
    public final List<PaymentType> payments;

    AfterSuccessLoadPaymentsCommand(List<PaymentType> payments) {
      // The first argument names the command. All four commands here pass the same class as the
      // second argument.
      super("afterSuccessLoadPayments", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.payments = payments;
    }

    @Override
    public void apply(CheckoutPaymentView mvpView) {
      mvpView.showPaymentTypes(this.payments);
    }
  }

  /**
   * When run against a view, this repeats showSnackbar with the stored message.
   */
  public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutPaymentView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(CheckoutPaymentView mvpView) {
      mvpView.showSnackbar(this.message);
    }
  }

  /**
   * Stores the visibility flag and repeats showProgressDialog with it.
   */
  public class ShowProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutPaymentView> {
    public final boolean visible;

    ShowProgressBarCommand(boolean visible) {
      super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(CheckoutPaymentView mvpView) {
      mvpView.showProgressDialog(this.visible);
    }
  }

  /**
   * Stores the visibility flag and repeats showCustomProgress with it.
   */
  public class ShowCustomProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutPaymentView> {
    public final boolean visible;

    ShowCustomProgressBarCommand(boolean visible) {
      super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(CheckoutPaymentView mvpView) {
      mvpView.showCustomProgress(this.visible);
    }
  }
}
