/*
 * Stands between ActiveOrdersPresenter and any attached ActiveOrdersView, turning each view call
 * into a command object. Every method builds its command, passes it to a.a, and calls the same
 * method on each view in b. Only when at least one view was reached does it pass the command to
 * a.b; when b is null or empty it returns right after a.a. Each command's a method repeats the
 * call on a given view, and all four commands register AddToEndStrategy under the method's name.
 */
package com.talvonix.base.ui.order.list;

import com.talvonix.base.data.model.remote.response.OrderStatus;

import java.util.List;

public class ActiveOrdersViewState extends com.talvonix.base.ui.common.BaseViewState<ActiveOrdersView> implements ActiveOrdersView {

    @Override
    public void showActiveOrders(List<OrderStatus> orders) {
        // The command keeps the list reference itself, so a later replay shows that same list
        // object.
        ShowActiveOrdersCommand showActiveOrdersCommand = new ShowActiveOrdersCommand(orders);
        a.a(showActiveOrdersCommand);

        if (b != null && !b.isEmpty()) {
            for (ActiveOrdersView view : b) {
                view.showActiveOrders(orders);
            }
        } else {
            return;
        }

        a.b(showActiveOrdersCommand);

    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        a.a(showErrorCommand);

        if (b != null && !b.isEmpty()) {
            for (ActiveOrdersView view : b) {
                view.showError(message);
            }
        } else {
            return;
        }

        a.b(showErrorCommand);
    }

    @Override
    public void showProgressBar(boolean visible) {
        ShowProgressBarCommand showProgressBarCommand = new ShowProgressBarCommand(visible);
        a.a(showProgressBarCommand);

        if (b != null && !b.isEmpty()) {
            for (ActiveOrdersView view : b) {
                view.showProgressBar(visible);
            }
        } else {
            return;
        }

        a.b(showProgressBarCommand);
    }

    @Override
    public void showCustomProgressBar(boolean visible) {
        ShowCustomProgressBarCommand showCustomProgressBarCommand = new ShowCustomProgressBarCommand(visible);
        a.a(showCustomProgressBarCommand);

        if (b != null && !b.isEmpty()) {
            for (ActiveOrdersView view : b) {
                view.showCustomProgressBar(visible);
            }
        } else {
            return;
        }

        a.b(showCustomProgressBarCommand);
    }

    /**
     * A non-static inner class, so each command also holds a reference to the view state that
     * created it.
     */
    public class ShowActiveOrdersCommand extends com.talvonix.base.ui.common.MoxyCommand<ActiveOrdersView> {

        public final List<OrderStatus> orders;

        ShowActiveOrdersCommand(List<OrderStatus> orders) {
            super("showActiveOrders", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.orders = orders;
        }

        @Override
        public void a(ActiveOrdersView mvpView) {
            mvpView.showActiveOrders(orders);
        }
    }

    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<ActiveOrdersView> {

        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(ActiveOrdersView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Carries the visible flag, so each showProgressBar call, whether true or false, becomes its
     * own command.
     */
    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<ActiveOrdersView> {

        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(ActiveOrdersView mvpView) {
            mvpView.showProgressBar(visible);
        }
    }

    /**
     * Carries the visible flag for showCustomProgressBar, built the same way as
     * ShowProgressBarCommand.
     */
    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<ActiveOrdersView> {

        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(ActiveOrdersView mvpView) {
            mvpView.showCustomProgressBar(visible);
        }
    }
}
