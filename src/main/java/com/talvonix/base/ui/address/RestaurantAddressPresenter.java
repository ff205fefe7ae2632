/*
 * Each RestaurantAddressView call is turned into a command object naming the method and using
 * AddToEndStrategy, handed to a.a, then forwarded directly to every view held in b, after which
 * the command goes to a.b. When b is null or empty, only the a.a step runs and no view is called.
 * The nested command classes keep the call's argument and replay it through their a method.
 */
package com.talvonix.base.ui.address;

import com.talvonix.base.data.model.remote.response.AppConfig;

/**
 * View state that records commands for RestaurantAddressView and replays them to attached views
 */
public class RestaurantAddressPresenter extends com.talvonix.base.ui.common.BaseViewState<RestaurantAddressView> implements RestaurantAddressView {
    @Override
    public void showConfig(AppConfig config) {
        RestaurantAddressPresenter.ShowConfigCommand command = new RestaurantAddressPresenter.ShowConfigCommand(config);
        // The command goes to a.a before any view is called, whether or not b holds views.
        this.a.a(command);

        if (b != null && !b.isEmpty()) {
            // Every view in b receives the same config reference.
            for (RestaurantAddressView view : b) {
                view.showConfig(config);
            }
            // a.b runs only after all views were called; if one of them throws, this step is
            // skipped.
            a.b(command);
            return;
        }
    }

    public class ShowConfigCommand extends com.talvonix.base.ui.common.MoxyCommand<RestaurantAddressView> {
        /**
         * Holds the config reference given at creation; replaying passes that same object again.
         */
        public final AppConfig config;

        ShowConfigCommand(AppConfig config) {
            // The first argument matches the interface method name.
            super("showConfig", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.config = config;
        }

        @Override
        public void a(RestaurantAddressView viewObject) {
            viewObject.showConfig(this.config);
        }
    }

    @Override
    public void showError(String message) {
        // Same flow as showConfig: record with a.a, forward to each view in b, then a.b.
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.a.a(command);
        if (b != null && !b.isEmpty()) {
            for (RestaurantAddressView view : b) {
                view.showError(message);
            }
            a.b(command);
            return;
        }
    }

    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<RestaurantAddressView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(RestaurantAddressView viewObject) {
            viewObject.showError(this.message);
        }
    }

    @Override
    public void showProgressBar(boolean show) {
        // The boolean is captured in the command, so a replay shows or hides the bar as the
        // original call did.
        ShowProgressBarCommand command = new ShowProgressBarCommand(show);
        this.a.a(command);
        if (b != null && !b.isEmpty()) {
            for (RestaurantAddressView view : b) {
                view.showProgressBar(show);
            }
            this.a.b(command);
            return;
        }
    }

    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<RestaurantAddressView> {
        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(RestaurantAddressView viewObject) {
            viewObject.showProgressBar(visible);
        }
    }

    @Override
    public void showCustomProgressBar(boolean show) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(show);
        this.a.a(command);
        if (b != null && !b.isEmpty()) {
            for (RestaurantAddressView view : b) {
                view.showCustomProgressBar(show);
            }
            this.a.b(command);
            return;
        }

    }

    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<RestaurantAddressView> {
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(RestaurantAddressView viewObject) {
            viewObject.showCustomProgressBar(visible);
        }
    }
}
