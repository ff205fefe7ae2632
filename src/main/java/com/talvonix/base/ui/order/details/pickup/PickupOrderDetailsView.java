package com.talvonix.base.ui.order.details.pickup;

import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.ui.common.BaseView;

/** A view for showing a pickup order. **/
public interface PickupOrderDetailsView extends BaseView {

    /** Shows the pickup order. **/
    void showPickupOrder(OrderStatus pickupOrder);

    /**
     * Called after the request started by confirmPickup succeeds.
     */
    void successPickupOrder();

    /**
     * Called when the loaded order has id 0.
     */
    void openFeedback();
}
