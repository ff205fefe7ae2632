/*
 * Result of creating an order: the parsed order details plus an "error_message" string. That
 * string is separate from the inherited "error" key, and either may be null.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class CreateOrderResponse extends BaseResponse {
    @SerializedName("order")
    private OrderDetails order;
    @SerializedName("error_message")
    private String errorMessage;

    public final OrderDetails getOrder() {
        return this.order;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
