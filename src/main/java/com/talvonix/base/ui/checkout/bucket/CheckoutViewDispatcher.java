/*
 * Implements CheckoutView by turning each call into a command object that holds the call's
 * arguments and can repeat the call on any CheckoutView through its a method. Every method follows
 * the same order. It builds the command and passes it to a.a, then stops if b is null or empty.
 * Otherwise it makes the same call on every view in b and then passes the command to a.b. As a
 * result, a.b only sees commands that reached at least one view directly. Every command is built
 * with a tag string and AddToEndStrategy, and most tags match the method name.
 */
package com.talvonix.base.ui.checkout.bucket;

import com.talvonix.base.data.model.local.OrderDraft;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserProfile;

import java.util.List;

public class CheckoutViewDispatcher extends com.talvonix.base.ui.common.BaseViewState<CheckoutView>
        implements CheckoutView {

    /**
     * The commands are inner classes, so each instance also holds a reference to the dispatcher
     * that created it. This one carries no data, and its a method only calls showEmptyView.
     */
    public class ShowEmptyViewCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {

        ShowEmptyViewCommand() {
            super("showEmptyView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showEmptyView();
        }
    }

    /**
     * Example: with two views in b, both get showEmptyView and the command then goes to a.b. With
     * b empty, only a.a sees the command and the method returns.
     */
    @Override
    public void showEmptyView() {
        ShowEmptyViewCommand command = new ShowEmptyViewCommand();
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showEmptyView();
        }
        this.a.b(command);
    }

    public class ShowAllOrderedPositionsCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {
        /**
         * Holds the caller's list itself, not a copy, so a replay through a passes the list with
         * any later changes made to it.
         */
        public final List<OrderDraft> orderedPositions;

        ShowAllOrderedPositionsCommand(List<OrderDraft> orderedPositions) {
            super("showAllOrderedPositions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.orderedPositions = orderedPositions;
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showAllOrderedPositions(orderedPositions);
        }
    }

    @Override
    public void showAllOrderedPositions(List<OrderDraft> orderedPositions) {
        ShowAllOrderedPositionsCommand command = new ShowAllOrderedPositionsCommand(orderedPositions);

        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showAllOrderedPositions(orderedPositions);
        }

        this.a.b(command);

    }

    public class ShowBalanceCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {
        /**
         * The balance is an int taken at call time, and a replay passes that same value.
         */
        public final int balance;

        ShowBalanceCommand(int balance) {
            super("showBalance", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.balance = balance;
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showBalance(balance);
        }
    }

    /**
     * For showBalance(250) with one view in b: a.a gets a command holding 250, the view gets
     * showBalance(250), and then a.b gets the command.
     */
    @Override
    public void showBalance(int balance) {
        ShowBalanceCommand command = new ShowBalanceCommand(balance);
        this.a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showBalance(balance);
        }

        this.a.b(command);

    }

    /**
     * Carries no arguments; its a method only calls showTimeDialog on the view it is given.
     */
    public class ShowTimeDialogCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {

        ShowTimeDialogCommand() {
            super("showTimeDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showTimeDialog();
        }
    }

    /**
     * Even a one-shot action like the time dialog is stored as an AddToEndStrategy command before
     * it reaches the views.
     */
    @Override
    public void showTimeDialog() {
        ShowTimeDialogCommand command = new ShowTimeDialogCommand();
        this.a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showTimeDialog();
        }

        this.a.b(command);

    }

    public class ShowActualBonusesCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {
        /**
         * Holds the UserProfile reference as given, and a replay passes that same object to
         * showActualBonuses.
         */
        public final UserProfile bonuses;

        ShowActualBonusesCommand(UserProfile bonuses) {
            super("showActualBonuses", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.bonuses = bonuses;
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showActualBonuses(bonuses);
        }
    }

    /**
     * The command and each view all receive the same UserProfile object.
     */
    @Override
    public void showActualBonuses(UserProfile bonuses) {
        ShowActualBonusesCommand command = new ShowActualBonusesCommand(bonuses);
        this.a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showActualBonuses(bonuses);
        }

        this.a.b(command);

    }

    /**
     * Has its own class and tag, separate from ShowBalanceCommand, so a balance with bonus and a
     * plain balance are stored as different commands.
     */
    public class ShowBalanceWithBonusCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {
        public final int balance;

        ShowBalanceWithBonusCommand(int balance) {
            super("showBalanceWithBonus", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.balance = balance;
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showBalanceWithBonus(balance);
        }
    }

    /**
     * Example: showBalanceWithBonus(300) with no views in b leaves a.a with a command holding 300,
     * and a.b is never called.
     */
    @Override
    public void showBalanceWithBonus(int balance) {
        ShowBalanceWithBonusCommand command = new ShowBalanceWithBonusCommand(balance);
        this.a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showBalanceWithBonus(balance);
        }

        this.a.b(command);

    }

    /**
     * Keeps the visibility flag; each call, true or false, makes its own command of this class.
     */
    public class ShowTotalBalanceViewCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {
        public final boolean visible;

        ShowTotalBalanceViewCommand(boolean visible) {
            super("showTotalBalanceView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showTotalBalanceView(visible);
        }
    }

    /**
     * Example: showTotalBalanceView(false) reaches every view in b as false and then goes to a.b.
     */
    @Override
    public void showTotalBalanceView(boolean visible) {
        ShowTotalBalanceViewCommand command = new ShowTotalBalanceViewCommand(visible);
        this.a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showTotalBalanceView(visible);
        }

        this.a.b(command);

    }


    /**
     * Holds the Positions reference it was given, null included, since nothing here checks it. A
     * replay passes that same reference to showPromocode.
     */
    public class ShowPromocodeCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {
        public final Positions promocodePositions;

        ShowPromocodeCommand(Positions promocodePositions) {
            super("showPromocode", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.promocodePositions = promocodePositions;
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showPromocode(promocodePositions);
        }
    }

    @Override
    public void showPromocode(Positions promocodePositions) {
        ShowPromocodeCommand command = new ShowPromocodeCommand(promocodePositions);
        this.a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showPromocode(promocodePositions);
        }

        this.a.b(command);

    }

    /**
     * Same shape for the selected gift, keeping the GiftPositions reference.
     */
    public class ShowSelectedGiftCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {
        public final GiftPositions giftPositions;

        ShowSelectedGiftCommand(GiftPositions giftPositions) {
            super("showSelectedGift", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.giftPositions = giftPositions;
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showSelectedGift(giftPositions);
        }
    }

    /**
     * A null gift is stored and forwarded as null, with no check.
     */
    @Override
    public void showSelectedGift(GiftPositions giftPositions) {
        ShowSelectedGiftCommand command = new ShowSelectedGiftCommand(giftPositions);
        this.a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showSelectedGift(giftPositions);
        }

        this.a.b(command);

    }

    /**
     * bonusAmount is the int passed to showBonus and is replayed unchanged.
     */
    public class ShowBonusCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {
        public final int bonusAmount;

        ShowBonusCommand(int bonusAmount) {
            super("showBonus", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.bonusAmount = bonusAmount;
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showBonus(bonusAmount);
        }
    }

    /**
     * Example: showBonus(40) with three views in b calls showBonus(40) three times, then passes
     * one command to a.b.
     */
    @Override
    public void showBonus(int bonusAmount) {
        ShowBonusCommand command = new ShowBonusCommand(bonusAmount);
        this.a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showBonus(bonusAmount);
        }

        this.a.b(command);

    }

    public class GoToOrderDetailsScreenCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {

        GoToOrderDetailsScreenCommand() {
            super("goToOrderDetailsScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.goToOrderDetailsScreen();
        }
    }

    /**
     * Navigating to order details follows the same store-then-forward order, so with no views in b
     * the call only reaches a.a.
     */
    @Override
    public void goToOrderDetailsScreen() {
        GoToOrderDetailsScreenCommand command = new GoToOrderDetailsScreenCommand();
        this.a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.goToOrderDetailsScreen();
        }

        this.a.b(command);

    }

    public class ShowErrorMessageCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {
        /**
         * Replays showErrorMessage with the stored text; null is passed through unchecked.
         */
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    /**
     * The error text is stored in the command before any view sees it, so a.a holds it even when b
     * is empty.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage);
        this.a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showErrorMessage(errorMessage);
        }

        this.a.b(command);

    }


    /**
     * Replays showError, which CheckoutView gets through BaseView, but it is built with the tag
     * showSnackbar instead of the method name.
     */
    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showSnackbar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Both showError and showErrorMessage exist. This one overrides the BaseView method and is
     * stored as a ShowErrorCommand.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showError(message);
        }

        this.a.b(command);

    }

    /**
     * Replays showProgressBar under the tag showProgressDialog.
     */
    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {
        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showProgressBar(visible);
        }
    }

    /**
     * Example: showProgressBar(true) followed by showProgressBar(false) gives two separate
     * commands, passed to a.a in the order of the calls.
     */
    @Override
    public void showProgressBar(boolean visible) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(visible);
        this.a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showProgressBar(visible);
        }

        this.a.b(command);

    }

    /**
     * Replays showCustomProgressBar under the tag showCustomProgress.
     */
    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showCustomProgressBar(visible);
        }
    }

    /**
     * Works like showProgressBar but uses the custom progress command.
     */
    @Override
    public void showCustomProgressBar(boolean visible) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(visible);
        this.a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (CheckoutView view : this.b) {
            view.showCustomProgressBar(visible);
        }

        this.a.b(command);

    }


    /**
     * Carries the UserProfile.Feedback passed to showFeedback.
     */
    public class ShowFeedbackCommand extends com.talvonix.base.ui.common.MoxyCommand<CheckoutView> {
        public final UserProfile.Feedback feedback;

        ShowFeedbackCommand(UserProfile.Feedback feedback) {
            super("showFeedback", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.feedback = feedback;
        }

        @Override
        public void a(CheckoutView mvpView) {
            mvpView.showFeedback(feedback);
        }
    }

    /**
     * Same order as the other methods: a.a first, the early return when b is null or empty, then
     * each view, then a.b.
     */
    @Override
    public void showFeedback(UserProfile.Feedback feedback) {
        ShowFeedbackCommand command = new ShowFeedbackCommand(feedback);
        this.a.a(command);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (CheckoutView view : b) {
            view.showFeedback(feedback);
        }
        this.a.b(command);
    }
}
