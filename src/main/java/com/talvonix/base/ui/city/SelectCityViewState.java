package com.talvonix.base.ui.city;

import com.talvonix.base.data.model.remote.response.AppConfig;

import java.util.List;

/**
 * Each view method follows one order: pass the command to a.a, return early when b is null or
 * empty, call every view in b, then pass the same command to a.b.
 */
public class SelectCityViewState extends com.arellomobile.mvp.viewstate.MvpViewState<SelectCityView> implements SelectCityView {

    @Override
    public void showCities(List<AppConfig.City> cities) {
        ShowCitiesCommand showCitiesCommand = new ShowCitiesCommand(cities);
        mViewCommands.beforeApply(showCitiesCommand);
        // The early return skips a.b, so with no views the command has gone only through a.a.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SelectCityView view : mViews) {
            view.showCities(cities);
        }

        mViewCommands.afterApply(showCitiesCommand);
    }

    @Override
    public void openMainActivity() {
        OpenMainActivityCommand openMainActivityCommand = new OpenMainActivityCommand();
        mViewCommands.beforeApply(openMainActivityCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SelectCityView v : mViews) {
            v.openMainActivity();
        }
        mViewCommands.afterApply(openMainActivityCommand);
    }

    @Override
    public void showBackBtn(boolean visible) {
        ShowBackBtnCommand showBackBtnCommand = new ShowBackBtnCommand(visible);
        mViewCommands.beforeApply(showBackBtnCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SelectCityView v : mViews) {
            v.showBackBtn(visible);
        }
        mViewCommands.afterApply(showBackBtnCommand);
    }

    @Override
    public void openModeSelectActivity() {
        OpenModeSelectActivityCommand openModeSelectActivityCommand = new OpenModeSelectActivityCommand();
        mViewCommands.beforeApply(openModeSelectActivityCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SelectCityView v : mViews) {
            v.openModeSelectActivity();
        }
        mViewCommands.afterApply(openModeSelectActivityCommand);
    }


    @Override
    public void showSnackbar(String data) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(data);
        mViewCommands.beforeApply(showErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SelectCityView v : mViews) {
            v.showSnackbar(data);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showProgressDialog(boolean adding) {
        // The adding flag is stored in the command's visible field and passed back unchanged to
        // showProgressDialog.
        ShowProgressBarCommand showProgressDialogCommand = new ShowProgressBarCommand(adding);
        mViewCommands.beforeApply(showProgressDialogCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SelectCityView v : mViews) {
            v.showProgressDialog(adding);
        }

        mViewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void showCustomProgress(boolean adding) {
        // Same order as the other methods; the flag travels in ShowCustomProgressBarCommand.
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(adding);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (SelectCityView v : mViews) {
            v.showCustomProgress(adding);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Every command is built from a tag string and a_2.class. For the error command and both
     * progress commands, the tag differs from the interface method name.
     */
    public class ShowCitiesCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SelectCityView> {

        public final List<AppConfig.City> cities;

        /**
         * Keeps the caller's list reference, so a(...) passes that same list object.
         */
        ShowCitiesCommand(List<AppConfig.City> cities) {
            super("showCities", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.cities = cities;
        }

        @Override
        public void apply(SelectCityView mvpView) {
            mvpView.showCities(cities);
        }
    }

    public class ShowBackBtnCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SelectCityView> {

        public final boolean visible;

        ShowBackBtnCommand(boolean visible) {
            super("showBackBtn", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SelectCityView mvpView) {
            mvpView.showBackBtn(visible);
        }
    }


    public class OpenMainActivityCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SelectCityView> {
        OpenMainActivityCommand() {
            super("openMainActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectCityView mvpView) {
            mvpView.openMainActivity();
        }
    }


    public class OpenModeSelectActivityCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SelectCityView> {
        OpenModeSelectActivityCommand() {
            super("openModeSelectActivity", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(SelectCityView mvpView) {
            mvpView.openModeSelectActivity();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SelectCityView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SelectCityView mvpView) {
            mvpView.showSnackbar(message);
        }
    }

    public class ShowProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SelectCityView> {

        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SelectCityView mvpView) {
            mvpView.showProgressDialog(this.visible);
        }
    }

    public class ShowCustomProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<SelectCityView> {
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SelectCityView mvpView) {
            mvpView.showCustomProgress(this.visible);
        }
    }
}
