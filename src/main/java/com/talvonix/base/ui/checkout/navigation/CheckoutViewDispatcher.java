/*
 * Implements the checkout view as a relay that the presenter talks to. Every view method wraps its
 * arguments in a command object and passes it to a.a. When the set b holds views, it calls the
 * same method on each of them and then passes the command to a.b. Each nested command class stores
 * the arguments, and its own a method replays the call on a given view. Every command is
 * registered with a string tag and Moxy's AddToEndStrategy.
 */
package com.talvonix.base.ui.checkout.navigation;

import com.talvonix.base.ui.common.MoxyViewState;
import com.talvonix.base.ui.common.MoxyCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.UserProfile;

import java.util.Iterator;

public class CheckoutViewDispatcher extends MoxyViewState<CheckoutView> implements CheckoutView {
    /**
     * Order matters here: the command reaches a.a before any view sees the call, and a.b is
     * reached only after every view in b has handled it. When b is null or empty, only a.a runs
     * and a.b is skipped.
     */
    public void showOrderMade(OrderResponse response) {
        AfterSuccessMakeOrderEvent command = new AfterSuccessMakeOrderEvent(response);
        this.a.a(command);
        if ((this.b != null) && (!this.b.isEmpty())) {
            Iterator iterator = this.b.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.showOrderMade(response);
            }
            this.a.b(command);
        }
    }

    /**
     * Same sequence for the online-payment result, carrying the whole response so that a replay
     * shows the same order.
     */
    public void showOrderWithOnlinePay(OrderResponse response) {
        AfterSuccessMakeOrderWithOnlinePayEvent command = new AfterSuccessMakeOrderWithOnlinePayEvent(response);
        this.a.a(command);
        if ((this.b != null) && (!this.b.isEmpty())) {
            Iterator iterator = this.b.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.showOrderWithOnlinePay(response);
            }
            this.a.b(command);
        }
    }

    /**
     * The validation results take no arguments, so their commands only name which callback to
     * repeat.
     */
    public void onSuccessValidation() {
        AfterSuccessValidationEvent command = new AfterSuccessValidationEvent();
        this.a.a(command);
        if ((this.b != null) && (!this.b.isEmpty())) {
            Iterator iterator = this.b.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.onSuccessValidation();
            }
            this.a.b(command);
        }
    }

    public void onFailedValidation() {
        AfterFailedValidationEvent command = new AfterFailedValidationEvent();
        this.a.a(command);
        if ((this.b != null) && (!this.b.isEmpty())) {
            Iterator iterator = this.b.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.onFailedValidation();
            }
            this.a.b(command);
        }
    }

    public void showUserData(UserProfile userProfile) {
        // The profile object itself is kept in the command, so a replay shows the profile passed
        // at this call.
        ShowUserDataEvent command = new ShowUserDataEvent(userProfile);
        this.a.a(command);
        if ((this.b != null) && (!this.b.isEmpty())) {
            Iterator iterator = this.b.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.showUserData(userProfile);
            }
            this.a.b(command);
        }
    }

    /**
     * Snackbar messages travel in ShowErrorEvent under the tag "showError".
     */
    public void showSnackbar(String message) {
        ShowErrorEvent command = new ShowErrorEvent(message);
        this.a.a(command);
        if ((this.b != null) && (!this.b.isEmpty())) {
            Iterator iterator = this.b.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.showSnackbar(message);
            }
            this.a.b(command);
        }
    }

    /**
     * The show flag is stored in the command, so replaying a false command hides the dialog
     * instead of showing it.
     */
    public void showProgressDialog(boolean show) {
        ShowProgressBarEvent command = new ShowProgressBarEvent(show);
        this.a.a(command);
        if ((this.b != null) && (!this.b.isEmpty())) {
            Iterator iterator = this.b.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.showProgressDialog(show);
            }
            this.a.b(command);
        }
    }

    /**
     * Uses its own command class and tag, separate from the plain progress dialog above.
     */
    public void showCustomProgress(boolean show) {
        ShowCustomProgressBarEvent command = new ShowCustomProgressBarEvent(show);
        this.a.a(command);
        if ((this.b != null) && (!this.b.isEmpty())) {
            Iterator iterator = this.b.iterator();
            while (iterator.hasNext()) {
                CheckoutView view = (CheckoutView) iterator.next();
                view.showCustomProgress(show);
            }
            this.a.b(command);
        }
    }

    /**
     * Each command's a method calls exactly one view method with its stored value and does nothing
     * else.
     */
    public class AfterSuccessMakeOrderWithOnlinePayEvent
            extends MoxyCommand<CheckoutView> {
        public final OrderResponse response;

        AfterSuccessMakeOrderWithOnlinePayEvent(OrderResponse response) {
            super("afterSuccessMakeOrderWithOnlinePay", AddToEndStrategy.class);
            this.response = response;
        }

        public void a(CheckoutView checkoutView) {
            checkoutView.showOrderWithOnlinePay(this.response);
        }
    }

    public class AfterSuccessMakeOrderEvent
            extends MoxyCommand<CheckoutView> {
        public final OrderResponse response;

        AfterSuccessMakeOrderEvent(OrderResponse response) {
            super("afterSuccessMakeOrder", AddToEndStrategy.class);
            this.response = response;
        }

        public void a(CheckoutView checkoutView) {
            checkoutView.showOrderMade(this.response);
        }
    }

    public class AfterSuccessValidationEvent
            extends MoxyCommand<CheckoutView> {
        AfterSuccessValidationEvent() {
            super("afterSuccessValidation", AddToEndStrategy.class);
        }

        public void a(CheckoutView checkoutView) {
            checkoutView.onSuccessValidation();
        }
    }

    public class AfterFailedValidationEvent
            extends MoxyCommand<CheckoutView> {
        AfterFailedValidationEvent() {
            super("afterFailedValidation", AddToEndStrategy.class);
        }

        public void a(CheckoutView checkoutView) {
            checkoutView.onFailedValidation();
        }
    }

    public class ShowUserDataEvent
            extends MoxyCommand<CheckoutView> {
        public final UserProfile userProfile;

        ShowUserDataEvent(UserProfile userProfile) {
            super("showUserData", AddToEndStrategy.class);
            this.userProfile = userProfile;
        }

        public void a(CheckoutView checkoutView) {
            checkoutView.showUserData(this.userProfile);
        }
    }

    /**
     * The tag and class name differ from the view method, but the replay still calls showSnackbar
     * with the stored text.
     */
    public class ShowErrorEvent
            extends MoxyCommand<CheckoutView> {
        public final String value;

        ShowErrorEvent(String s) {
            super("showError", AddToEndStrategy.class);
            this.value = s;
        }

        public void a(CheckoutView checkoutView) {
            checkoutView.showSnackbar(this.value);
        }
    }

    public class ShowProgressBarEvent
            extends MoxyCommand<CheckoutView> {
        public final boolean value;

        ShowProgressBarEvent(boolean b) {
            super("showProgressBar", AddToEndStrategy.class);
            this.value = b;
        }

        public void a(CheckoutView checkoutView) {
            checkoutView.showProgressDialog(this.value);
        }
    }

    /**
     * Replays showCustomProgress under the tag "showCustomProgressBar", distinct from the
     * "showProgressBar" tag of the plain dialog.
     */
    public class ShowCustomProgressBarEvent
            extends MoxyCommand<CheckoutView> {
        public final boolean value;

        ShowCustomProgressBarEvent(boolean b) {
            super("showCustomProgressBar", AddToEndStrategy.class);
            this.value = b;
        }

        public void a(CheckoutView checkoutView) {
            checkoutView.showCustomProgress(this.value);
        }
    }
}
