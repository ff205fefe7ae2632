/*
 * Returns a newly built MainViewState on every getViewState call, with no instance cached or
 * shared between calls.
 */
package com.talvonix.base.ui.main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Supplies the view state for {@link MainView}.
 */

public class MainSettings extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainViewState();
    }
}
