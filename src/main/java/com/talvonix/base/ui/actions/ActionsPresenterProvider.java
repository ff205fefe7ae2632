/*
 * Supplies a new ActionsViewState each time the MVP library asks, the object that records view
 * commands and forwards them to attached ActionsView instances.
 */
package com.talvonix.base.ui.actions;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ActionsPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ActionsViewState();
    }
}
