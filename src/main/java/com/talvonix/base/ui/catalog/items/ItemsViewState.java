/*
 * Moxy view state for ItemsView with the same shape as TabsViewState: each of the five view
 * methods wraps its argument in a command, hands it to a.a, forwards the call to every view in b
 * and then hands it to a.b. The nested commands each keep one argument and, in a, repeat the
 * matching call on the view they receive.
 */
package com.talvonix.base.ui.catalog.items;

import java.util.List;

public class ItemsViewState extends com.talvonix.base.ui.common.BaseViewState<ItemsView> implements ItemsView {
    @Override
    public void setData(List<CatalogSection> data) {
        // Created and passed to a.a before any view check, so a.a gets it whether or not a view is
        // attached.
        SetDataCommand command = new SetDataCommand(data);
        a.a(command);

        // Returning here also skips a.b, so with no views only a.a has seen the command.
        if (b == null || b.isEmpty()) {
            return;
        }

        for (ItemsView v : b) {
            v.setData(data);
        }

        // ItemsPresenter's error path calls setData with an empty list just before showError, so
        // both commands pass through this sequence in that order.
        a.b(command);
    }

    @Override
    public void showProgressBarView(boolean visible) {
        ShowProgressBarViewCommand command = new ShowProgressBarViewCommand(visible);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (ItemsView v : b) {
            v.showProgressBarView(visible);
        }

        a.b(command);
    }

    /**
     * Inherited from BaseView, as are showProgressBar and showCustomProgressBar.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (ItemsView v : b) {
            v.showError(message);
        }

        a.b(command);
    }

    @Override
    public void showProgressBar(boolean visible) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(visible);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (ItemsView v : b) {
            v.showProgressBar(visible);
        }

        a.b(command);
    }

    @Override
    public void showCustomProgressBar(boolean visible) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(visible);
        a.a(command);

        if (b == null || b.isEmpty()) {
            return;
        }

        for (ItemsView v : b) {
            v.showCustomProgressBar(visible);
        }

        a.b(command);
    }

    public class SetDataCommand extends com.talvonix.base.ui.common.MoxyCommand<ItemsView> {
        /**
         * Same list reference that was passed to setData, not a copy.
         */
        public final List<CatalogSection> sections;

        SetDataCommand(List<CatalogSection> data) {
            // Every command here is tagged with its method name and AddToEndStrategy.
            super("setData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            sections = data;
        }

        @Override
        public void a(ItemsView viewState) {
            // Replays setData with the stored sections on the view it is handed.
            viewState.setData(sections);
        }
    }

    public class ShowProgressBarViewCommand extends com.talvonix.base.ui.common.MoxyCommand<ItemsView> {
        public final boolean visible;

        ShowProgressBarViewCommand(boolean visible) {
            super("showProgressBarView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(ItemsView viewState) {
            viewState.showProgressBarView(visible);
        }
    }

    /**
     * The stored message may be null, for example when a Throwable without a message reaches
     * ItemsPresenter's error consumer.
     */
    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<ItemsView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(ItemsView view) {
            view.showError(message);
        }
    }

    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<ItemsView> {
        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(ItemsView viewState) {
            viewState.showProgressBar(visible);
        }
    }

    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<ItemsView> {
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(ItemsView viewState) {
            viewState.showCustomProgressBar(visible);
        }
    }
}
