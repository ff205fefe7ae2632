package com.talvonix.base.ui.address;

import com.talvonix.base.data.model.remote.response.AppConfig;

/**
 * View state that records commands for RestaurantAddressView and replays them to attached views
 */
public class RestaurantAddressPresenter extends com.arellomobile.mvp.viewstate.MvpViewState<RestaurantAddressView> implements RestaurantAddressView {
    /**
     * The command is recorded first, then delivered. With no views attached, only the recorded
     * command remains for later replay.
     */
    @Override
    public void showConfig(AppConfig config) {
        RestaurantAddressPresenter.ShowConfigCommand command = new RestaurantAddressPresenter.ShowConfigCommand(config);
        mViewCommands.beforeApply(command);

        // The view collection may be null or empty. Then delivery and the second call on a are
        // skipped.
        if (mViews != null && !mViews.isEmpty()) {
            for (RestaurantAddressView view : mViews) {
                view.showConfig(config);
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    /**
     * Keeps the config so the same call can be applied again to a view attached later.
     */
    public class ShowConfigCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RestaurantAddressView> {
        public final AppConfig config;

        ShowConfigCommand(AppConfig config) {
            // All four commands here pass the same strategy class along with their method name.
            super("showConfig", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.config = config;
        }

        @Override
        public void apply(RestaurantAddressView viewObject) {
            viewObject.showConfig(this.config);
        }
    }

    /**
     * Follows the same record-then-deliver order as showConfig.
     */
    @Override
    public void showSnackbar(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (RestaurantAddressView view : mViews) {
                view.showSnackbar(message);
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RestaurantAddressView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RestaurantAddressView viewObject) {
            viewObject.showSnackbar(this.message);
        }
    }

    /**
     * Follows the same pattern. The flag is stored unchanged in the command for replay.
     */
    @Override
    public void showProgressDialog(boolean show) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(show);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (RestaurantAddressView view : mViews) {
                view.showProgressDialog(show);
            }
            mViewCommands.afterApply(command);
            return;
        }
    }

    public class ShowProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RestaurantAddressView> {
        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RestaurantAddressView viewObject) {
            viewObject.showProgressDialog(visible);
        }
    }

    /**
     * Follows the same pattern as showProgressBar, for the custom progress indicator.
     */
    @Override
    public void showCustomProgress(boolean show) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(show);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (RestaurantAddressView view : mViews) {
                view.showCustomProgress(show);
            }
            mViewCommands.afterApply(command);
            return;
        }

    }

    public class ShowCustomProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<RestaurantAddressView> {
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RestaurantAddressView viewObject) {
            viewObject.showCustomProgress(visible);
        }
    }
}
