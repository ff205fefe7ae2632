/*
 * Supplies Moxy with a new ActiveOrdersViewState on every getViewState call; this is the object
 * the presenter's view calls pass through.
 */
package com.talvonix.base.ui.order.list;

import com.arellomobile.mvp.ViewStateProvider;

public class ActiveOrdersViewStateProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new ActiveOrdersViewState();
    }
}
