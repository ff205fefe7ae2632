/*
 * Gives Moxy the feedback screen's view state; each getViewState call builds a new
 * FeedbackViewImpl.
 */
package com.talvonix.base.ui.feedback;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class FeedbackModule extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeedbackViewImpl();
    }
}
