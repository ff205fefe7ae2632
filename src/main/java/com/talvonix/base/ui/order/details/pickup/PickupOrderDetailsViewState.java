/*
 * Records every call made on the pickup order view as a command object and forwards it to attached
 * views. Each method wraps its arguments in a command and passes it to a.a. Only when b holds at
 * least one view does it invoke the same method on each view in b and then pass the command to
 * a.b. The nested command classes store the arguments, register under their method name, and
 * repeat the call on a given view through a.
 */
package com.talvonix.base.ui.order.details.pickup;

import com.talvonix.base.data.model.remote.response.OrderStatus;

public class PickupOrderDetailsViewState extends com.talvonix.base.ui.common.BaseViewState<PickupOrderDetailsView> implements PickupOrderDetailsView {
    @Override
    public void showPickupOrder(OrderStatus pickupOrder) {
        ShowPickupOrderCommand command = new ShowPickupOrderCommand(pickupOrder);
        // a.a receives the command before any view does, even when no view is attached.
        this.a.a(command);
        // When b is null or empty, the loop and a.b are skipped, so only a.a has seen the command.
        if (this.b != null && !this.b.isEmpty()) {
            for (PickupOrderDetailsView controller : this.b) {
                controller.showPickupOrder(pickupOrder);
            }
            // Runs only after every view in b has received the call. If one of those views throws,
            // a.b is never reached.
            this.a.b(command);
        }
    }

    @Override
    public void openFeedback() {
        OpenFeedbackCommand command = new OpenFeedbackCommand();
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (PickupOrderDetailsView controller : this.b) {
                controller.openFeedback();
            }
            // Same order as showPickupOrder: a.a, then the views, then a.b.
            this.a.b(command);
        }
    }

    @Override
    public void successPickupOrder() {
        SuccessPickupOrderCommand command = new SuccessPickupOrderCommand();
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (PickupOrderDetailsView controller : this.b) {
                controller.successPickupOrder();
            }
            this.a.b(command);
        }
    }

    @Override
    public void showError(String message) {
        // The message passes through unchanged, null included, to both the views and the stored
        // command.
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (PickupOrderDetailsView controller : this.b) {
                controller.showError(message);
            }
            this.a.b(command);
        }
    }

    @Override
    public void showProgressBar(boolean visible) {
        // The boolean is captured in the command, so a later call to its a repeats the same
        // visible value.
        ShowProgressBarCommand command = new ShowProgressBarCommand(visible);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (PickupOrderDetailsView controller : this.b) {
                controller.showProgressBar(visible);
            }
            this.a.b(command);
        }
    }

    @Override
    public void showCustomProgressBar(boolean visible) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(visible);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (PickupOrderDetailsView controller : this.b) {
                controller.showCustomProgressBar(visible);
            }
            this.a.b(command);
        }
    }

    /**
     * Stores visible so that a(view) calls showCustomProgressBar with the value given at creation.
     */
    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<PickupOrderDetailsView> {
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            // The tag "showCustomProgressBar" matches the view method name. All six commands here
            // use AddToEndStrategy.
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(PickupOrderDetailsView mvpView) {
            mvpView.showCustomProgressBar(this.visible);
        }
    }

    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<PickupOrderDetailsView> {
        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(PickupOrderDetailsView mvpView) {
            mvpView.showProgressBar(this.visible);
        }
    }

    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<PickupOrderDetailsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(PickupOrderDetailsView mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class SuccessPickupOrderCommand extends com.talvonix.base.ui.common.MoxyCommand<PickupOrderDetailsView> {
        /**
         * Has no arguments to store, so every instance makes the same call on the view.
         */
        SuccessPickupOrderCommand() {
            super("successPickupOrder", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(PickupOrderDetailsView mvpView) {
            mvpView.successPickupOrder();
        }
    }

    public class OpenFeedbackCommand extends com.talvonix.base.ui.common.MoxyCommand<PickupOrderDetailsView> {
        OpenFeedbackCommand() {
            super("openFeedback", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(PickupOrderDetailsView mvpView) {
            mvpView.openFeedback();
        }
    }

    public class ShowPickupOrderCommand extends com.talvonix.base.ui.common.MoxyCommand<PickupOrderDetailsView> {
        /**
         * Holds the OrderStatus reference that was passed in, so a(view) shows that same object.
         */
        public final OrderStatus pickupOrder;

        ShowPickupOrderCommand(OrderStatus pickupOrder) {
            super("showPickupOrder", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.pickupOrder = pickupOrder;
        }

        @Override
        public void a(PickupOrderDetailsView mvpView) {
            mvpView.showPickupOrder(this.pickupOrder);
        }
    }
}
