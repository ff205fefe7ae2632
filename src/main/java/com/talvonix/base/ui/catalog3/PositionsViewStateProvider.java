/*
 * Gives Moxy a new PositionsViewState on every getViewState call, the view state that records
 * calls made on PositionsView.
 */
package com.talvonix.base.ui.catalog3;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PositionsViewStateProvider extends ViewStateProvider {
    /**
     * Returns the ViewState of the target.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PositionsViewState();
    }
}
