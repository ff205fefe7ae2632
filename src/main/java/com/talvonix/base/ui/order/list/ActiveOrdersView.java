/*
 * Contract the presenter drives for the active orders screen; besides BaseView's methods it adds
 * showActiveOrders, which receives the whole list to display.
 */
package com.talvonix.base.ui.order.list;

import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.ui.common.BaseView;

import java.util.List;

public interface ActiveOrdersView extends BaseView{
    void showActiveOrders(List<OrderStatus> list);
}
