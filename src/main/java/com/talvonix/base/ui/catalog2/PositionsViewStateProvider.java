/*
 * Gives the framework a fresh PositionsViewState each time getViewState is called, with no state
 * shared between them.
 */
package com.talvonix.base.ui.catalog2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PositionsViewStateProvider extends ViewStateProvider {
    /**
     * Constructor
     */
    public PositionsViewStateProvider() {
        super();
    }

    /**
     * Create a new view state
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PositionsViewState();
    }
}
