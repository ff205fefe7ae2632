/*
 * Keeps a nullable moneyAmount that callers set and read, and separately writes a given cash sum
 * into the current order held by the preference helper. applyAmount takes its sum as an argument
 * and neither reads nor changes moneyAmount.
 */
package com.talvonix.base.ui.checkout.payment.money;

import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.ui.presenter.BasePresenter;

public final class CheckoutPaymentMoneyPresenter extends BasePresenter<CheckoutPaymentMoneyView> {
    private Integer moneyAmount;

    public final void setMoneyAmount(Integer amount) {
        this.moneyAmount = amount;
    }

    public final Integer getMoneyAmount() {
        return moneyAmount;
    }

    /**
     * Reads the current order envelope and sets cashPaid on its inner request only when both the
     * envelope and the request exist, so applyAmount(500) leaves cashPaid at 500.
     */
    public final void applyAmount(int amount) {
        OrderEnvelope order = getPreferenceHelper().getCurrentOrder();
        OrderRequest orderRequest;
        if (order != null) {
            orderRequest = order.getOrder();
            if (orderRequest != null) {
                orderRequest.setCashPaid(Integer.valueOf(amount));
            }
        }
        // The envelope is stored back through the same helper it was read from, after the cashPaid
        // edit.
        getPreferenceHelper().saveCurrentOrder(order);
    }
}
