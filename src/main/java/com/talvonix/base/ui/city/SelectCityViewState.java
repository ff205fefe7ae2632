/*
 * Implements SelectCityView by turning each call into a command object and sending it on to
 * attached views. Every method follows the same order: build the command with the call's
 * arguments, pass it to a.a, stop if b is null or empty, call the same method on each view in b,
 * then pass the command to a.b. Each command's own a method repeats the original call on one view
 * with the stored arguments. All commands name AddToEndStrategy.
 */
package com.talvonix.base.ui.city;

import com.talvonix.base.data.model.remote.response.AppConfig;

import java.util.List;

public class SelectCityViewState extends com.talvonix.base.ui.common.MoxyViewState<SelectCityView> implements SelectCityView {

    @Override
    public void showCities(List<AppConfig.City> cities) {
        // Example: with no views in b, the command reaches a.a only; with two views, both receive
        // showCities before the command goes to a.b.
        ShowCitiesCommand showCitiesCommand = new ShowCitiesCommand(cities);
        this.a.a(showCitiesCommand);
        if (b == null || b.isEmpty()) {
            return;
        }

        for (SelectCityView view : b) {
            view.showCities(cities);
        }

        this.a.b(showCitiesCommand);
    }

    @Override
    public void openMainActivity() {
        OpenMainActivityCommand openMainActivityCommand = new OpenMainActivityCommand();
        this.a.a(openMainActivityCommand);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (SelectCityView v : b) {
            v.openMainActivity();
        }
        this.a.b(openMainActivityCommand);
    }

    @Override
    public void showBackBtn(boolean visible) {
        ShowBackBtnCommand showBackBtnCommand = new ShowBackBtnCommand(visible);
        this.a.a(showBackBtnCommand);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (SelectCityView v : b) {
            v.showBackBtn(visible);
        }
        this.a.b(showBackBtnCommand);
    }

    @Override
    public void openModeSelectActivity() {
        OpenModeSelectActivityCommand openModeSelectActivityCommand = new OpenModeSelectActivityCommand();
        this.a.a(openModeSelectActivityCommand);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (SelectCityView v : b) {
            v.openModeSelectActivity();
        }
        this.a.b(openModeSelectActivityCommand);
    }


    @Override
    public void showSnackbar(String data) {
        // The command's tag is "showError", although it repeats showSnackbar.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(data);
        this.a.a(showErrorCommand);
        if (b == null || b.isEmpty()) {
            return;
        }

        for (SelectCityView v : b) {
            v.showSnackbar(data);
        }

        this.a.b(showErrorCommand);
    }

    @Override
    public void showProgressDialog(boolean adding) {
        // The same command class covers both showing and hiding, so a true call and a later false
        // call produce two separate commands.
        ShowProgressBarCommand showProgressDialogCommand = new ShowProgressBarCommand(adding);
        this.a.a(showProgressDialogCommand);
        if (b == null || b.isEmpty()) {
            return;
        }

        for (SelectCityView v : b) {
            v.showProgressDialog(adding);
        }

        this.a.b(showProgressDialogCommand);
    }

    @Override
    public void showCustomProgress(boolean adding) {
        // Same sequence as the other methods, but for the custom progress indicator instead of the
        // dialog.
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(adding);
        this.a.a(command);
        if (b == null || b.isEmpty()) {
            return;
        }
        for (SelectCityView v : b) {
            v.showCustomProgress(adding);
        }
        this.a.b(command);
    }

    /**
     * Stores the same list object passed to showCities rather than a copy, so later changes to
     * that list are seen when the command runs again.
     */
    public class ShowCitiesCommand extends com.talvonix.base.ui.common.MoxyCommand<SelectCityView> {

        public final List<AppConfig.City> cities;

        ShowCitiesCommand(List<AppConfig.City> cities) {
            super("showCities", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.cities = cities;
        }

        @Override
        public void a(SelectCityView mvpView) {
            mvpView.showCities(cities);
        }
    }

    public class ShowBackBtnCommand extends com.talvonix.base.ui.common.MoxyCommand<SelectCityView> {

        public final boolean visible;

        ShowBackBtnCommand(boolean visible) {
            super("showBackBtn", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(SelectCityView mvpView) {
            mvpView.showBackBtn(visible);
        }
    }


    /**
     * Carries no arguments; running it only repeats the navigation call on the view.
     */
    public class OpenMainActivityCommand extends com.talvonix.base.ui.common.MoxyCommand<SelectCityView> {
        OpenMainActivityCommand() {
            super("openMainActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(SelectCityView mvpView) {
            mvpView.openMainActivity();
        }
    }


    public class OpenModeSelectActivityCommand extends com.talvonix.base.ui.common.MoxyCommand<SelectCityView> {
        OpenModeSelectActivityCommand() {
            super("openModeSelectActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(SelectCityView mvpView) {
            mvpView.openModeSelectActivity();
        }
    }

    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<SelectCityView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(SelectCityView mvpView) {
            mvpView.showSnackbar(message);
        }
    }

    /**
     * Tagged "showProgressBar", but it repeats showProgressDialog with the stored flag.
     */
    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<SelectCityView> {

        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(SelectCityView mvpView) {
            mvpView.showProgressDialog(this.visible);
        }
    }

    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<SelectCityView> {
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(SelectCityView mvpView) {
            mvpView.showCustomProgress(this.visible);
        }
    }
}
