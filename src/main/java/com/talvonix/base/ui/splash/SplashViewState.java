package com.talvonix.base.ui.splash;

/**
 * Forwards each SplashView call to every attached view and passes a command object to a before and
 * after.
 */
public class SplashViewState extends com.arellomobile.mvp.viewstate.MvpViewState<SplashView> implements SplashView {

    @Override
    public void openMain() {
        OpenMainActivityCommand command = new OpenMainActivityCommand();
        // The command reaches a before any view is checked, so it is passed on even when no view
        // is attached.
        mViewCommands.beforeApply(command);
        // With b null or empty, no view is called and a.b is skipped; a.b runs only after every
        // attached view got the call.
        if (mViews != null && !mViews.isEmpty()) {
            for (SplashView view : mViews) {
                view.openMain();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void openSelectCity() {
        OpenSelectCityActivityCommand command = new OpenSelectCityActivityCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SplashView view : mViews) {
                view.openSelectCity();
            }
            mViewCommands.afterApply(command);
        }
    }


    @Override
    public void showNetworkError() {
        ShowNetworkErrorWithActionCommand command = new ShowNetworkErrorWithActionCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SplashView view : mViews) {
                view.showNetworkError();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showError() {
        ShowErrorWithActionCommand command = new ShowErrorWithActionCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SplashView view : mViews) {
                view.showError();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void openModeSelect() {
        OpenModeSelectActivityCommand command = new OpenModeSelectActivityCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SplashView view : mViews) {
                view.openModeSelect();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Each command replays one SplashView call; the string given to super names the command.
     */
    public class OpenModeSelectActivityCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SplashView> {
        OpenModeSelectActivityCommand() {
            super("openModeSelectActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
        @Override
        public void apply(SplashView view) {
            view.openModeSelect();
        }
    }

    public class ShowErrorWithActionCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SplashView> {
        ShowErrorWithActionCommand() {
            super("showErrorWithAction", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
        @Override
        public void apply(SplashView view) {
            view.showError();
        }
    }

    public class ShowNetworkErrorWithActionCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SplashView> {
        ShowNetworkErrorWithActionCommand() {
            super("showNetworkErrorWithAction", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SplashView view) {
            view.showNetworkError();
        }
    }

    public class OpenSelectCityActivityCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SplashView> {
        OpenSelectCityActivityCommand() {
            super("openSelectCityActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SplashView view) {
            view.openSelectCity();
        }
    }

    public class OpenMainActivityCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SplashView> {
        OpenMainActivityCommand() {
            super("openMainActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SplashView view) {
            view.openMain();
        }
    }
}
