package com.talvonix.base.ui.checkout.navigation;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.UserProfile;

import java.util.Iterator;

/**
 * Implements CheckoutView by wrapping every call in a named command object. Every method keeps the
 * same order. The command goes to this.a first, then each view in this.b gets the call, and
 * this.a.b runs only when this.b is non-null and non-empty. Adding a view method means adding both
 * a method here and a matching command class.
 */
public class CheckoutViewDispatcher extends MvpViewState<CheckoutView> implements CheckoutView {
    public void showOrderMade(OrderResponse response) {
        AfterSuccessMakeOrderEvent command = new AfterSuccessMakeOrderEvent(response);
        // This runs before the null and empty check, so it happens even when no view is present.
        mViewCommands.beforeApply(command);
        if ((mViews != null) && (!mViews.isEmpty())) {
            Iterator iterator = mViews.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.showOrderMade(response);
            }
            // This is skipped when there are no views, so this.a.b only ever receives commands
            // that at least one view has already handled.
            mViewCommands.afterApply(command);
        }
    }

    public void showOrderWithOnlinePay(OrderResponse response) {
        AfterSuccessMakeOrderWithOnlinePayEvent command = new AfterSuccessMakeOrderWithOnlinePayEvent(response);
        mViewCommands.beforeApply(command);
        if ((mViews != null) && (!mViews.isEmpty())) {
            Iterator iterator = mViews.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.showOrderWithOnlinePay(response);
            }
            mViewCommands.afterApply(command);
        }
    }

    public void onSuccessValidation() {
        AfterSuccessValidationEvent command = new AfterSuccessValidationEvent();
        mViewCommands.beforeApply(command);
        if ((mViews != null) && (!mViews.isEmpty())) {
            Iterator iterator = mViews.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.onSuccessValidation();
            }
            mViewCommands.afterApply(command);
        }
    }

    public void onFailedValidation() {
        AfterFailedValidationEvent command = new AfterFailedValidationEvent();
        mViewCommands.beforeApply(command);
        if ((mViews != null) && (!mViews.isEmpty())) {
            Iterator iterator = mViews.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.onFailedValidation();
            }
            mViewCommands.afterApply(command);
        }
    }

    public void showUserData(UserProfile userProfile) {
        ShowUserDataEvent command = new ShowUserDataEvent(userProfile);
        mViewCommands.beforeApply(command);
        if ((mViews != null) && (!mViews.isEmpty())) {
            Iterator iterator = mViews.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.showUserData(userProfile);
            }
            mViewCommands.afterApply(command);
        }
    }

    public void showSnackbar(String message) {
        // The command is named "showError", but it forwards the same string to showSnackbar.
        ShowErrorEvent command = new ShowErrorEvent(message);
        mViewCommands.beforeApply(command);
        if ((mViews != null) && (!mViews.isEmpty())) {
            Iterator iterator = mViews.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.showSnackbar(message);
            }
            mViewCommands.afterApply(command);
        }
    }

    public void showProgressDialog(boolean show) {
        // Each call builds its own command, so a true followed by a false are two separate
        // commands in that order.
        ShowProgressBarEvent command = new ShowProgressBarEvent(show);
        mViewCommands.beforeApply(command);
        if ((mViews != null) && (!mViews.isEmpty())) {
            Iterator iterator = mViews.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.showProgressDialog(show);
            }
            mViewCommands.afterApply(command);
        }
    }

    public void showCustomProgress(boolean show) {
        ShowCustomProgressBarEvent command = new ShowCustomProgressBarEvent(show);
        mViewCommands.beforeApply(command);
        if ((mViews != null) && (!mViews.isEmpty())) {
            Iterator iterator = mViews.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.showCustomProgress(show);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Holds the response so that a() can apply the same call to any view it is given. The string
     * passed to super names the command.
     */
    public class AfterSuccessMakeOrderWithOnlinePayEvent
            extends ViewCommand<CheckoutView> {
        public final OrderResponse response;

        AfterSuccessMakeOrderWithOnlinePayEvent(OrderResponse response) {
            super("afterSuccessMakeOrderWithOnlinePay", AddToEndStrategy.class);
            this.response = response;
        }

        public void apply(CheckoutView checkoutView) {
            checkoutView.showOrderWithOnlinePay(this.response);
        }
    }

    public class AfterSuccessMakeOrderEvent
            extends ViewCommand<CheckoutView> {
        public final OrderResponse response;

        AfterSuccessMakeOrderEvent(OrderResponse response) {
            super("afterSuccessMakeOrder", AddToEndStrategy.class);
            this.response = response;
        }

        public void apply(CheckoutView checkoutView) {
            checkoutView.showOrderMade(this.response);
        }
    }

    /**
     * Carries no data, so every instance applies an identical call.
     */
    public class AfterSuccessValidationEvent
            extends ViewCommand<CheckoutView> {
        AfterSuccessValidationEvent() {
            super("afterSuccessValidation", AddToEndStrategy.class);
        }

        public void apply(CheckoutView checkoutView) {
            checkoutView.onSuccessValidation();
        }
    }

    public class AfterFailedValidationEvent
            extends ViewCommand<CheckoutView> {
        AfterFailedValidationEvent() {
            super("afterFailedValidation", AddToEndStrategy.class);
        }

        public void apply(CheckoutView checkoutView) {
            checkoutView.onFailedValidation();
        }
    }

    public class ShowUserDataEvent
            extends ViewCommand<CheckoutView> {
        public final UserProfile userProfile;

        ShowUserDataEvent(UserProfile userProfile) {
            super("showUserData", AddToEndStrategy.class);
            this.userProfile = userProfile;
        }

        public void apply(CheckoutView checkoutView) {
            checkoutView.showUserData(this.userProfile);
        }
    }

    public class ShowErrorEvent
            extends ViewCommand<CheckoutView> {
        public final String value;

        ShowErrorEvent(String s) {
            super("showError", AddToEndStrategy.class);
            this.value = s;
        }

        public void apply(CheckoutView checkoutView) {
            checkoutView.showSnackbar(this.value);
        }
    }

    public class ShowProgressBarEvent
            extends ViewCommand<CheckoutView> {
        public final boolean value;

        ShowProgressBarEvent(boolean b) {
            super("showProgressBar", AddToEndStrategy.class);
            this.value = b;
        }

        public void apply(CheckoutView checkoutView) {
            checkoutView.showProgressDialog(this.value);
        }
    }

    public class ShowCustomProgressBarEvent
            extends ViewCommand<CheckoutView> {
        public final boolean value;

        ShowCustomProgressBarEvent(boolean b) {
            super("showCustomProgressBar", AddToEndStrategy.class);
            this.value = b;
        }

        public void apply(CheckoutView checkoutView) {
            checkoutView.showCustomProgress(this.value);
        }
    }
}
