/*
 * Gives Moxy a new PositionDetailsViewState on each getViewState call, to serve as the view state
 * for the details view.
 */
package com.talvonix.base.ui.catalog.details;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class PositionDetailsViewStateProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new PositionDetailsViewState();
    }
}
