/*
 * Returns a new SelectCityViewState on each call, so callers never share one instance.
 */
package com.talvonix.base.ui.city;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SelectCityViewStateFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectCityViewState();
    }
}
