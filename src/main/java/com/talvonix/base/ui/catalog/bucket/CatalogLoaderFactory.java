/*
 * Supplies the MVP view state for tabs views by returning a new TabsViewState on each getViewState
 * call.
 */
package com.talvonix.base.ui.catalog.bucket;

import com.arellomobile.mvp.ViewStateProvider;

public class CatalogLoaderFactory extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new TabsViewState();
    }
}
