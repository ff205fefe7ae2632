/*
 * Implements CatalogView by wrapping each call in a command object that keeps the argument and can
 * later make the same call on any CatalogView. Every method follows one order: the new command
 * goes to a.a, then each CatalogView in b gets the call directly, and afterwards the command goes
 * to a.b. The direct calls and a.b happen only when b is non-null and not empty; with no views,
 * the command reaches a.a alone. All six command classes pass com.a.a.b.a.a_2.class to their
 * superclass along with the method name.
 */
package com.talvonix.base.ui.catalog;

import java.util.List;

public class CatalogViewState extends com.a.a.b.a_2<CatalogView> implements CatalogView {

    @Override
    public void setData(List<CatalogListItem> data) {
        // The command is built once, so the same object goes to both a.a and a.b.
        SetDataCommand command = new SetDataCommand(data);
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (CatalogView view : b) {
                view.setData(data);
            }

            a.b(command);
        }
    }

    /**
     * Holds the list given to setData; a(mvpView) calls setData on that view with the same list
     * instance.
     */
    public class SetDataCommand extends com.a.a.b.b_2<CatalogView> {
        public final List<CatalogListItem> data;

        SetDataCommand(List<CatalogListItem> data) {
            super("setData", com.a.a.b.a.a_2.class);
            this.data = data;
        }

        @Override
        public void a(CatalogView mvpView) {
            mvpView.setData(data);
        }
    }

    @Override
    public void showTabs(List<String> tabs) {
        ShowTabsCommand command = new ShowTabsCommand(tabs);
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (CatalogView view : b) {
                view.showTabs(tabs);
            }

            a.b(command);
        }
    }

    public class ShowTabsCommand extends com.a.a.b.b_2<CatalogView> {
        public final List<String> tabs;

        ShowTabsCommand(List<String> tabs) {
            super("showTabs", com.a.a.b.a.a_2.class);
            this.tabs = tabs;
        }

        @Override
        public void a(CatalogView mvpView) {
            mvpView.showTabs(tabs);
        }
    }

    @Override
    public void showProgressBarView(boolean show) {
        ShowProgressBarViewCommand command = new ShowProgressBarViewCommand(show);
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (CatalogView view : b) {
                view.showProgressBarView(show);
            }

            a.b(command);
        }
    }

    /**
     * Both progress commands keep only the boolean flag. This one targets the CatalogView method,
     * while ShowProgressBarCommand targets showProgressBar, which comes from BaseView.
     */
    public class ShowProgressBarViewCommand extends com.a.a.b.b_2<CatalogView> {

        public final boolean isShow;

        ShowProgressBarViewCommand(boolean isShow) {
            super("showProgressBarView", com.a.a.b.a.a_2.class);
            this.isShow = isShow;
        }

        @Override
        public void a(CatalogView mvpView) {
            mvpView.showProgressBarView(isShow);
        }
    }

    @Override
    public void showError(String str) {
        ShowErrorCommand command = new ShowErrorCommand(str);
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (CatalogView view : b) {
                view.showError(str);
            }

            a.b(command);
        }
    }

    /**
     * Keeps the message as given, including null, which the presenter's error callbacks can pass
     * on from Throwable.getMessage().
     */
    public class ShowErrorCommand extends com.a.a.b.b_2<CatalogView> {

        public final String msg;

        ShowErrorCommand(String str) {
            super("showError", com.a.a.b.a.a_2.class);
            msg = str;
        }

        @Override
        public void a(CatalogView mvpView) {
            mvpView.showError(msg);
        }
    }

    @Override
    public void showProgressBar(boolean show) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(show);
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (CatalogView view : b) {
                view.showProgressBar(show);
            }

            a.b(command);
        }
    }

    public class ShowProgressBarCommand extends com.a.a.b.b_2<CatalogView> {

        public final boolean isShow;

        ShowProgressBarCommand(boolean isShow) {
            super("showProgressBar", com.a.a.b.a.a_2.class);
            this.isShow = isShow;
        }

        @Override
        public void a(CatalogView mvpView) {
            mvpView.showProgressBar(isShow);
        }
    }

    @Override
    public void showCustomProgressBar(boolean show) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(show);
        a.a(command);

        if (b != null && !b.isEmpty()) {
            for (CatalogView view : b) {
                view.showCustomProgressBar(show);
            }

            a.b(command);
        }
    }

    /**
     * Forwards showCustomProgressBar, which also comes from BaseView, keeping only the flag as its
     * state.
     */
    public class ShowCustomProgressBarCommand extends com.a.a.b.b_2<CatalogView> {

        public final boolean isShow;

        ShowCustomProgressBarCommand(boolean isShow) {
            super("showCustomProgressBar", com.a.a.b.a.a_2.class);
            this.isShow = isShow;
        }

        @Override
        public void a(CatalogView mvpView) {
            mvpView.showCustomProgressBar(isShow);
        }
    }

}
