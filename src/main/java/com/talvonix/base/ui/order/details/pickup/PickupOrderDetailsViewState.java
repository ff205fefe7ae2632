package com.talvonix.base.ui.order.details.pickup;

import com.talvonix.base.data.model.remote.response.OrderStatus;

/**
 * Each view call is wrapped in a command. The command is passed to this.a.a first and is then
 * forwarded to every attached view. It reaches this.a.b only after delivery.
 */
public class PickupOrderDetailsViewState extends com.arellomobile.mvp.viewstate.MvpViewState<PickupOrderDetailsView> implements PickupOrderDetailsView {
    @Override
    public void showPickupOrder(OrderStatus pickupOrder) {
        ShowPickupOrderCommand command = new ShowPickupOrderCommand(pickupOrder);
        this.mViewCommands.beforeApply(command);
        // When this.b is null or empty, nothing is delivered now. The command has gone to this.a.a
        // but never reaches this.a.b. The other five methods follow the same order.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (PickupOrderDetailsView controller : this.mViews) {
                controller.showPickupOrder(pickupOrder);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void openFeedback() {
        OpenFeedbackCommand command = new OpenFeedbackCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (PickupOrderDetailsView controller : this.mViews) {
                controller.openFeedback();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void successPickupOrder() {
        SuccessPickupOrderCommand command = new SuccessPickupOrderCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (PickupOrderDetailsView controller : this.mViews) {
                controller.successPickupOrder();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showSnackbar(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (PickupOrderDetailsView controller : this.mViews) {
                controller.showSnackbar(message);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showProgressDialog(boolean visible) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(visible);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (PickupOrderDetailsView controller : this.mViews) {
                controller.showProgressDialog(visible);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showCustomProgress(boolean visible) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(visible);
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (PickupOrderDetailsView controller : this.mViews) {
                controller.showCustomProgress(visible);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    public class ShowCustomProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PickupOrderDetailsView> {
        /**
         * Captured when the call is made, so a later a(mvpView) passes the same value.
         */
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            // All six commands pass the same class, com.a.a.b.a.a_2, and use their view method
            // name as the string.
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PickupOrderDetailsView mvpView) {
            mvpView.showCustomProgress(this.visible);
        }
    }

    public class ShowProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PickupOrderDetailsView> {
        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PickupOrderDetailsView mvpView) {
            mvpView.showProgressDialog(this.visible);
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PickupOrderDetailsView> {
        /**
         * A null message is kept as it is and is passed on unchanged.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PickupOrderDetailsView mvpView) {
            mvpView.showSnackbar(this.message);
        }
    }

    public class SuccessPickupOrderCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PickupOrderDetailsView> {
        SuccessPickupOrderCommand() {
            super("successPickupOrder", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PickupOrderDetailsView mvpView) {
            mvpView.successPickupOrder();
        }
    }

    public class OpenFeedbackCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PickupOrderDetailsView> {
        OpenFeedbackCommand() {
            super("openFeedback", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PickupOrderDetailsView mvpView) {
            mvpView.openFeedback();
        }
    }

    public class ShowPickupOrderCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PickupOrderDetailsView> {
        /**
         * Holds a reference to the order as given; it is not copied here.
         */
        public final OrderStatus pickupOrder;

        ShowPickupOrderCommand(OrderStatus pickupOrder) {
            super("showPickupOrder", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.pickupOrder = pickupOrder;
        }

        @Override
        public void apply(PickupOrderDetailsView mvpView) {
            mvpView.showPickupOrder(this.pickupOrder);
        }
    }
}
