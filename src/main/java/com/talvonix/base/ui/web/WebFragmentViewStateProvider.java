/*
 * Each getViewState call constructs a separate WebFragmentViewState, so command queues and
 * attached-view sets are never shared between calls.
 */
package com.talvonix.base.ui.web;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Gives each PageLoader a new WebFragmentViewState.
 */
public class WebFragmentViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new WebFragmentViewState();
    }
}
