/*
 * Holds the index of the card picked on the cards screen and writes the chosen card id into the
 * stored current order.
 */
package com.talvonix.base.ui.checkout.payment.cards;

import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.ui.presenter.BasePresenter;

public final class CheckoutPaymentCardsPresenter extends BasePresenter<PaymentCardsView> {
    /**
     * Starts at -1, and the setter accepts any int without a range check.
     */
    private int selectedCardIndex = -1;

    public final void setSelectedCardIndex(int i) {
        this.selectedCardIndex = i;
    }

    public final int getSelectedCardIndex() {
        return this.selectedCardIndex;
    }

    public final void updateCardId(Integer id) {
        OrderRequest envelope;
        OrderRequest envelope2;
        OrderEnvelope orderEnvelope = getPreferenceHelper().getCurrentOrder();
        if (!(orderEnvelope == null || (envelope2 = orderEnvelope.getOrder()) == null)) {
            // The cash paid amount is cleared before the card id is set, so a card choice replaces
            // a cash payment in the order; both writes need an envelope with an inner order.
            envelope2.setCashPaid((Integer) null);
        }
        if (!(orderEnvelope == null || (envelope = orderEnvelope.getOrder()) == null)) {
            envelope.setCardId(id);
        }
        getPreferenceHelper().saveCurrentOrder(orderEnvelope);
    }
}
