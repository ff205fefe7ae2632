/*
 * Holds an order id for the checkout screen. startNewOrder begins a new order by saving an empty
 * OrderEnvelope as the current order through the preference helper.
 */
package com.talvonix.base.ui.checkout;

import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.ui.presenter.BasePresenter;

public final class CheckoutPresenter extends BasePresenter<CheckoutView> {
  private int orderId;

  public final void setOrderId(int orderId) {
    this.orderId = orderId;
  }

  public final int getOrderId() {
    return this.orderId;
  }

  public final int getBonus() {
    return getOrderId();
  }

  public final void startNewOrder() {
    getPreferenceHelper().saveCurrentOrder(new OrderEnvelope());
  }
}
