package com.talvonix.base.ui.checkout.bucket;

import com.talvonix.base.data.model.local.OrderDraft;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserProfile;

import java.util.List;

/**
 * Turns each view call into a command object that stores the call's arguments. Calling a(view) on
 * the command repeats the call with them. Every method follows the same order: pass the command to
 * a.a, call each view in b, then pass the command to a.b.
 */
public class CheckoutViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<CheckoutView>
        implements CheckoutView {

    public class ShowEmptyViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {

        ShowEmptyViewCommand() {
            // Every command passes its own method name together with com.a.a.b.a.a_2.class. The
            // name equals the CheckoutView method that the command replays.
            super("showEmptyView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showEmptyView();
        }
    }

    @Override
    public void showEmptyView() {
        ShowEmptyViewCommand command = new ShowEmptyViewCommand();
        mViewCommands.beforeApply(command);

        // When b is null or empty, the method returns right after a.a. No view is called and a.b
        // is never reached.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showEmptyView();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowAllOrderedPositionsCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {
        public final List<OrderDraft> orderedPositions;

        ShowAllOrderedPositionsCommand(List<OrderDraft> orderedPositions) {
            super("showAllOrderedPositions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // Keeps the caller's list reference without copying it. Changes made to that list
            // later show up when the command replays.
            this.orderedPositions = orderedPositions;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showAllOrderedPositions(orderedPositions);
        }
    }

    @Override
    public void showAllOrderedPositions(List<OrderDraft> orderedPositions) {
        ShowAllOrderedPositionsCommand command = new ShowAllOrderedPositionsCommand(orderedPositions);

        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            // Every view receives the same list instance, so a view that changes it affects the
            // others and the stored command.
            view.showAllOrderedPositions(orderedPositions);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowBalanceCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {
        public final int balance;

        ShowBalanceCommand(int balance) {
            super("showBalance", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // The int is captured by value, so a replay shows the balance as it was at this call.
            this.balance = balance;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showBalance(balance);
        }
    }

    @Override
    public void showBalance(int balance) {
        ShowBalanceCommand command = new ShowBalanceCommand(balance);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showBalance(balance);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowTimeDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {

        ShowTimeDialogCommand() {
            super("showTimeDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showTimeDialog();
        }
    }

    @Override
    public void showTimeDialog() {
        ShowTimeDialogCommand command = new ShowTimeDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showTimeDialog();
        }

        mViewCommands.afterApply(command);

    }

    public class ShowActualBonusesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {
        public final UserProfile bonuses;

        ShowActualBonusesCommand(UserProfile bonuses) {
            super("showActualBonuses", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // Holds the UserProfile reference itself. A replay reflects whatever state that object
            // has at replay time.
            this.bonuses = bonuses;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showActualBonuses(bonuses);
        }
    }

    @Override
    public void showActualBonuses(UserProfile bonuses) {
        ShowActualBonusesCommand command = new ShowActualBonusesCommand(bonuses);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showActualBonuses(bonuses);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowBalanceWithBonusCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {
        public final int balance;

        ShowBalanceWithBonusCommand(int balance) {
            super("showBalanceWithBonus", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.balance = balance;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showBalanceWithBonus(balance);
        }
    }

    @Override
    public void showBalanceWithBonus(int balance) {
        ShowBalanceWithBonusCommand command = new ShowBalanceWithBonusCommand(balance);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showBalanceWithBonus(balance);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowTotalBalanceViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {
        public final boolean visible;

        ShowTotalBalanceViewCommand(boolean visible) {
            super("showTotalBalanceView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // The flag is stored per command. Showing and then hiding produces two separate
            // commands in call order.
            this.visible = visible;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showTotalBalanceView(visible);
        }
    }

    @Override
    public void showTotalBalanceView(boolean visible) {
        ShowTotalBalanceViewCommand command = new ShowTotalBalanceViewCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showTotalBalanceView(visible);
        }

        mViewCommands.afterApply(command);

    }


    public class ShowPromocodeCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {
        /**
         * The Positions reference is stored as given, null included, and handed unchanged to each
         * view.
         */
        public final Positions promocodePositions;

        ShowPromocodeCommand(Positions promocodePositions) {
            super("showPromocode", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.promocodePositions = promocodePositions;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showPromocode(promocodePositions);
        }
    }

    @Override
    public void showPromocode(Positions promocodePositions) {
        ShowPromocodeCommand command = new ShowPromocodeCommand(promocodePositions);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showPromocode(promocodePositions);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowSelectedGiftCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {
        public final GiftPositions giftPositions;

        ShowSelectedGiftCommand(GiftPositions giftPositions) {
            super("showSelectedGift", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.giftPositions = giftPositions;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showSelectedGift(giftPositions);
        }
    }

    @Override
    public void showSelectedGift(GiftPositions giftPositions) {
        ShowSelectedGiftCommand command = new ShowSelectedGiftCommand(giftPositions);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showSelectedGift(giftPositions);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowBonusCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {
        public final int bonusAmount;

        ShowBonusCommand(int bonusAmount) {
            super("showBonus", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.bonusAmount = bonusAmount;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showBonus(bonusAmount);
        }
    }

    @Override
    public void showBonus(int bonusAmount) {
        ShowBonusCommand command = new ShowBonusCommand(bonusAmount);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showBonus(bonusAmount);
        }

        mViewCommands.afterApply(command);

    }

    public class GoToOrderDetailsScreenCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {

        GoToOrderDetailsScreenCommand() {
            super("goToOrderDetailsScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(CheckoutView mvpView) {
            // Navigation goes through the same command path, so a.a receives it before any view
            // acts on it.
            mvpView.goToOrderDetailsScreen();
        }
    }

    @Override
    public void goToOrderDetailsScreen() {
        GoToOrderDetailsScreenCommand command = new GoToOrderDetailsScreenCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.goToOrderDetailsScreen();
        }

        mViewCommands.afterApply(command);

    }

    public class ShowErrorMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // The message is stored as given, null included, and passed unchanged to every view.
            this.message = message;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showErrorMessage(errorMessage);
        }

        mViewCommands.afterApply(command);

    }


    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showSnackbar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showSnackbar(message);
        }
    }

    @Override
    public void showSnackbar(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showSnackbar(message);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {
        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showProgressDialog(visible);
        }
    }

    @Override
    public void showProgressDialog(boolean visible) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showProgressDialog(visible);
        }

        mViewCommands.afterApply(command);

    }

    public class ShowCustomProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {
        /**
         * This flag is kept separately from ShowProgressBarCommand's, so the two indicators are
         * toggled independently.
         */
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showCustomProgress(visible);
        }
    }

    @Override
    public void showCustomProgress(boolean visible) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(visible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CheckoutView view : mViews) {
            view.showCustomProgress(visible);
        }

        mViewCommands.afterApply(command);

    }


    public class ShowFeedbackCommand extends com.arellomobile.mvp.viewstate.ViewCommand<CheckoutView> {
        public final UserProfile.Feedback feedback;

        ShowFeedbackCommand(UserProfile.Feedback feedback) {
            super("showFeedback", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.feedback = feedback;
        }

        @Override
        public void apply(CheckoutView mvpView) {
            mvpView.showFeedback(feedback);
        }
    }

    @Override
    public void showFeedback(UserProfile.Feedback feedback) {
        ShowFeedbackCommand command = new ShowFeedbackCommand(feedback);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (CheckoutView view : mViews) {
            view.showFeedback(feedback);
        }
        mViewCommands.afterApply(command);
    }
}
