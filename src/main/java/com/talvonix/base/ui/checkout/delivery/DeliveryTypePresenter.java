/*
 * Copies the chosen address type's pickup flags into the stored current order and writes the order
 * back. The order is read once through the preference helper, and both flags are set on that same
 * OrderRequest. saveCurrentOrder then receives the envelope that was read.
 */
package com.talvonix.base.ui.checkout.delivery;

import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.model.remote.request.OrderRequest;
import com.talvonix.base.data.model.remote.response.AppConfig.AddressTypeHolder.AddressType;
import com.talvonix.base.ui.presenter.BasePresenter;

public final class DeliveryTypePresenter extends BasePresenter<DeliveryTypeView> {

    /**
     * Takeaway and pickup flags both come from the same addressType. A null addressType passes null
     * for both.
     */
    public final void applyDeliveryType(AddressType addressType) {
        // Read only once, so both setter blocks below work on the same envelope and the save
        // writes that envelope.
        OrderEnvelope orderEnvelope = getPreferenceHelper().getCurrentOrder();
        if (orderEnvelope != null) {
            OrderRequest orderRequest = orderEnvelope.getOrder();
            if (orderRequest != null) {
                orderRequest.setPickupTakeaway(addressType != null ? addressType.getPickupTakeaway() : null);
            }
        }
        if (orderEnvelope != null) {
            OrderRequest orderRequest = orderEnvelope.getOrder();
            if (orderRequest != null) {
                orderRequest.setIsPickup(addressType != null ? addressType.isPickup() : null);
            }
        }

        // Runs even when the envelope or its order is null; a null envelope read above is passed
        // here as null.
        getPreferenceHelper().saveCurrentOrder(orderEnvelope);
    }
}
