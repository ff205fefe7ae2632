/*
 * Gives Moxy a new ItemsViewState on each getViewState call, holding no state of its own.
 */
package com.talvonix.base.ui.catalog.items;

import com.arellomobile.mvp.ViewStateProvider;

public class ItemsViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new ItemsViewState();
    }
}
