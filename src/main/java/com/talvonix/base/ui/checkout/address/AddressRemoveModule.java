/*
 * Gives Moxy a fresh AddressRemovePublisher whenever it needs the view state for the
 * address-removal view.
 */
package com.talvonix.base.ui.checkout.address;

public class AddressRemoveModule extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new AddressRemovePublisher();
    }
}
