/*
 * Moxy view state for the splash screen, which wraps each SplashView call in a command object
 * before it reaches any view. Every override follows the same order: build the command, pass it to
 * a.a, then, only when b is non-null and non-empty, call the same method on each view in b and
 * pass the command to a.b. Each nested command forwards its a(SplashView) call to the matching
 * SplashView method.
 */
package com.talvonix.base.ui.splash;

public class SplashViewState extends com.talvonix.base.ui.common.MoxyViewState<SplashView> implements SplashView {

    @Override
    public void openMain() {
        OpenMainActivityCommand command = new OpenMainActivityCommand();
        a.a(command);
        // When b is null or empty the call still goes through a.a, but neither the views nor a.b
        // are reached.
        if (b != null && !b.isEmpty()) {
            for (SplashView view : b) {
                view.openMain();
            }
            // a.b is reached only after every view in b has been called.
            a.b(command);
        }
    }

    @Override
    public void openSelectCity() {
        OpenSelectCityActivityCommand command = new OpenSelectCityActivityCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (SplashView view : b) {
                view.openSelectCity();
            }
            a.b(command);
        }
    }


    @Override
    public void showNetworkError() {
        ShowNetworkErrorWithActionCommand command = new ShowNetworkErrorWithActionCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (SplashView view : b) {
                view.showNetworkError();
            }
            a.b(command);
        }
    }

    @Override
    public void showError() {
        ShowErrorWithActionCommand command = new ShowErrorWithActionCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (SplashView view : b) {
                view.showError();
            }
            a.b(command);
        }
    }

    @Override
    public void openModeSelect() {
        OpenModeSelectActivityCommand command = new OpenModeSelectActivityCommand();
        a.a(command);
        if (b != null && !b.isEmpty()) {
            for (SplashView view : b) {
                view.openModeSelect();
            }
            a.b(command);
        }
    }

    public class OpenModeSelectActivityCommand extends com.talvonix.base.ui.common.MoxyCommand<SplashView> {
        OpenModeSelectActivityCommand() {
            // Each command passes a tag string and Moxy's AddToEndStrategy class to MoxyCommand;
            // the tags differ from the SplashView method names, e.g. "openModeSelectActivity" for
            // openModeSelect.
            super("openModeSelectActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
        @Override
        public void a(SplashView view) {
            // Calling a on this command repeats openModeSelect on the view it is given.
            view.openModeSelect();
        }
    }

    public class ShowErrorWithActionCommand extends com.talvonix.base.ui.common.MoxyCommand<SplashView> {
        ShowErrorWithActionCommand() {
            super("showErrorWithAction", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
        @Override
        public void a(SplashView view) {
            view.showError();
        }
    }

    public class ShowNetworkErrorWithActionCommand extends com.talvonix.base.ui.common.MoxyCommand<SplashView> {
        ShowNetworkErrorWithActionCommand() {
            super("showNetworkErrorWithAction", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(SplashView view) {
            view.showNetworkError();
        }
    }

    public class OpenSelectCityActivityCommand extends com.talvonix.base.ui.common.MoxyCommand<SplashView> {
        OpenSelectCityActivityCommand() {
            super("openSelectCityActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(SplashView view) {
            view.openSelectCity();
        }
    }

    public class OpenMainActivityCommand extends com.talvonix.base.ui.common.MoxyCommand<SplashView> {
        OpenMainActivityCommand() {
            super("openMainActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(SplashView view) {
            view.openMain();
        }
    }
}
