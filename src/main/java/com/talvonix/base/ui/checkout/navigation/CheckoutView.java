/*
 * Callbacks the checkout presenter sends to its screen on top of the base view's calls: the
 * validation outcome, a placed order with or without online payment, and user data.
 */
package com.talvonix.base.ui.checkout.navigation;

import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.common.BaseView;

public abstract interface CheckoutView
        extends BaseView {
    public abstract void onFailedValidation();

    public abstract void onSuccessValidation();

    public abstract void showOrderMade(OrderResponse response);

    /**
     * The presenter uses this when the order response carries a payment url.
     */
    public abstract void showOrderWithOnlinePay(OrderResponse response);

    public abstract void showUserData(UserProfile userProfile);
}
