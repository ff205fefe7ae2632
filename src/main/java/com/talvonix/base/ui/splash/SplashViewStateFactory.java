/*
 * Moxy provider that returns a new SplashViewState on every getViewState call, so no view state
 * instance is shared between calls.
 */
package com.talvonix.base.ui.splash;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SplashViewStateFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SplashViewState();
    }
}
