/*
 * Moxy view state for the promocode screen: every PromocodeView method, plus the three inherited
 * through BaseView, becomes a small command object that stores the call's argument and whose
 * a(view) method repeats the call on a given view. Each method builds its command and passes it to
 * a.a first; then, if the set b is non-null and non-empty, every PromocodeView in it receives the
 * same call directly and the command is passed to a.b. With a null or empty set only the a.a step
 * runs. All commands are created with AddToEndStrategy and tagged with the name of the method they
 * repeat.
 */
package com.talvonix.base.ui.promocode;

import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.Positions;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The a and b fields used below are inherited, as this class declares neither.
 */
public class PromocodeViewImpl extends com.talvonix.base.ui.common.BaseViewState<PromocodeView> implements PromocodeView {
    /**
     * Repeats showCustomProgressBar, which applyPromocode toggles around its request.
     */
    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodeView> {
        public final boolean show;

        ShowCustomProgressBarCommand(boolean show) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        /**
         * Called with a view to repeat the recorded call using the stored flag.
         */
        @Override
        public void a(PromocodeView view) {
            view.showCustomProgressBar(this.show);
        }
    }

    /**
     * Repeats showProgressBar from BaseView with the stored flag.
     */
    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodeView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(PromocodeView view) {
            view.showProgressBar(this.show);
        }
    }

    /**
     * Repeats showError from BaseView; it is a different method from showErrorText, which carries
     * rejected promocode messages.
     */
    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodeView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(PromocodeView view) {
            view.showError(this.message);
        }
    }

    /**
     * Carries no argument, so every instance repeats the same call.
     */
    public class AfterRemovePromocodeCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodeView> {
        AfterRemovePromocodeCommand() {
            super("afterSuccessRemovePromocode", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(PromocodeView view) {
            view.afterSuccessRemovePromocode();
        }
    }

    /**
     * Repeats refreshBucketBalance, which the presenter sends after applying and after removing a
     * promocode.
     */
    public class RefreshBucketBalanceCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodeView> {
        RefreshBucketBalanceCommand() {
            super("refreshBucketBalance", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(PromocodeView view) {
            view.refreshBucketBalance();
        }
    }

    /**
     * The stored block is null when social networks are disabled or missing from the
     * configuration.
     */
    public class ShowSocialNetworksCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodeView> {
        public final AppConfig.SocialNetwork socialBlock;

        ShowSocialNetworksCommand(AppConfig.SocialNetwork socialBlock) {
            super("showSocialNetworks", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.socialBlock = socialBlock;
        }

        @Override
        public void a(PromocodeView view) {
            view.showSocialNetworks(this.socialBlock);
        }
    }

    /**
     * Stores the value passed to openBucketScreen, which the presenter fills with the applied
     * promocode's price.
     */
    public class OpenBucketScreenCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodeView> {
        public final int price;

        OpenBucketScreenCommand(int price) {
            super("openBucketScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.price = price;
        }

        @Override
        public void a(PromocodeView view) {
            view.openBucketScreen(this.price);
        }
    }

    /**
     * Stores the flag passed to configureUI, which the presenter sets to true when no user is
     * stored.
     */
    public class ConfigureUiCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodeView> {
        public final boolean isGuest;

        ConfigureUiCommand(boolean isGuest) {
            super("configureUI", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.isGuest = isGuest;
        }

        @Override
        public void a(PromocodeView view) {
            view.configureUI(this.isGuest);
        }
    }

    /**
     * Stores the error text of a rejected promocode response.
     */
    public class ShowErrorTextCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodeView> {
        public final String message;

        ShowErrorTextCommand(String message) {
            super("showErrorText", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(PromocodeView view) {
            view.showErrorText(this.message);
        }
    }

    /**
     * The stored position can be null, since refreshBalance forwards whatever selection the
     * preference store holds.
     */
    public class ShowSelectedPositionCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodeView> {
        public final Positions position;

        ShowSelectedPositionCommand(Positions position) {
            super("showSelectedPosition", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void a(PromocodeView view) {
            view.showSelectedPosition(this.position);
        }
    }

    /**
     * Keeps the list reference it was given; no copy is made here, so a later repeat shows that
     * same list object.
     */
    public class ShowPositionsCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodeView> {
        public final List<Positions> positions;

        ShowPositionsCommand(List<Positions> positions) {
            super("showPositions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.positions = positions;
        }

        @Override
        public void a(PromocodeView view) {
            view.showPositions(this.positions);
        }
    }

    @Override
    public void showSelectedPosition(Positions position) {
        // The command is built and handed over before any view is called, and the identical object
        // goes to a.b afterwards.
        ShowSelectedPositionCommand command = new ShowSelectedPositionCommand(position);
        this.a.a(command);
        Set views = this.b;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.b.iterator();
            while (iterator.hasNext()) {
                // The cast assumes every element of b is a PromocodeView; another type would raise
                // ClassCastException.
                PromocodeView view = (PromocodeView) iterator.next();
                view.showSelectedPosition(position);
            }
            // Runs only after every element of b has received the call; an exception thrown by a
            // view would skip it.
            this.a.b(command);
        }
    }

    @Override
    public void showSocialNetworks(AppConfig.SocialNetwork socialBlock) {
        // The same block object, possibly null, is stored and sent to each view.
        ShowSocialNetworksCommand viewCommand = new ShowSocialNetworksCommand(socialBlock);
        this.a.a(viewCommand);
        Set views = this.b;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PromocodeView view = (PromocodeView) iterator.next();
                view.showSocialNetworks(socialBlock);
            }

            this.a.b(viewCommand);
        }
    }

    @Override
    public void showPositions(List<Positions> positions) {
        // Each element of b gets the very list passed in, the same one stored in the command.
        ShowPositionsCommand viewCommand = new ShowPositionsCommand(positions);
        this.a.a(viewCommand);
        Set views = this.b;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PromocodeView view = (PromocodeView) iterator.next();
                view.showPositions(positions);
            }

            this.a.b(viewCommand);
        }
    }

    @Override
    public void openBucketScreen(int quantity) {
        // The parameter holds the promocode price, which the command keeps in its price field.
        OpenBucketScreenCommand viewCommand = new OpenBucketScreenCommand(quantity);
        this.a.a(viewCommand);
        Set views = this.b;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PromocodeView view = (PromocodeView) iterator.next();
                view.openBucketScreen(quantity);
            }

            this.a.b(viewCommand);
        }
    }

    @Override
    public void refreshBucketBalance() {
        // A fresh command object is created per call even though it carries no data.
        RefreshBucketBalanceCommand viewCommand = new RefreshBucketBalanceCommand();
        this.a.a(viewCommand);
        Set views = this.b;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PromocodeView view = (PromocodeView) iterator.next();
                view.refreshBucketBalance();
            }

            this.a.b(viewCommand);
        }
    }

    @Override
    public void showErrorText(String message) {
        // Message text comes from the error field of a rejected promocode response.
        ShowErrorTextCommand viewCommand = new ShowErrorTextCommand(message);
        this.a.a(viewCommand);
        Set views = this.b;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PromocodeView view = (PromocodeView) iterator.next();
                view.showErrorText(message);
            }

            this.a.b(viewCommand);
        }
    }

    @Override
    public void configureUI(boolean isGuest) {
        // isGuest here is the same value the interface names emptyUser.
        PromocodeViewImpl.ConfigureUiCommand viewCommand = new PromocodeViewImpl.ConfigureUiCommand(isGuest);
        this.a.a(viewCommand);
        Set views = this.b;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PromocodeView view = (PromocodeView) iterator.next();
                view.configureUI(isGuest);
            }

            this.a.b(viewCommand);
        }
    }

    @Override
    public void afterSuccessRemovePromocode() {
        // The presenter calls this after clearing the selected promocode and before reloading the
        // list.
        AfterRemovePromocodeCommand viewCommand = new AfterRemovePromocodeCommand();
        this.a.a(viewCommand);
        Set views = this.b;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PromocodeView view = (PromocodeView) iterator.next();
                view.afterSuccessRemovePromocode();
            }

            this.a.b(viewCommand);
        }
    }

    @Override
    public void showError(String message) {
        // Implements showError inherited through BaseView.
        ShowErrorCommand viewCommand = new ShowErrorCommand(message);
        this.a.a(viewCommand);
        Set views = this.b;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PromocodeView view = (PromocodeView) iterator.next();
                view.showError(message);
            }

            this.a.b(viewCommand);
        }
    }

    @Override
    public void showProgressBar(boolean show) {
        ShowProgressBarCommand viewCommand = new ShowProgressBarCommand(show);
        this.a.a(viewCommand);
        Set views = this.b;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PromocodeView view = (PromocodeView) iterator.next();
                view.showProgressBar(show);
            }

            this.a.b(viewCommand);
        }
    }

    @Override
    public void showCustomProgressBar(boolean show) {
        // applyPromocode calls this with true before its request and false after a parsed
        // response.
        ShowCustomProgressBarCommand viewCommand = new ShowCustomProgressBarCommand(show);
        this.a.a(viewCommand);
        Set views = this.b;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.b.iterator();

            while (iterator.hasNext()) {
                PromocodeView view = (PromocodeView) iterator.next();
                view.showCustomProgressBar(show);
            }

            this.a.b(viewCommand);
        }
    }
}
