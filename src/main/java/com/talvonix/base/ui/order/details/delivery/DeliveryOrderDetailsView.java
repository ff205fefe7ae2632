/*
 * Delivery details view: BaseView plus callbacks to show a pickup order, update the courier's
 * coordinates and open feedback.
 */
package com.talvonix.base.ui.order.details.delivery;

import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.ui.common.BaseView;

public interface DeliveryOrderDetailsView extends BaseView {

    void showPickupOrder(OrderStatus orderStatus);

    void updateCourierPosition(double latitude, double longitude);

    void openFeedback();

}
