/*
 * Envelope that makes Gson write one OrderRequest2 as the "order" member of the request JSON; it
 * holds no other field.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

public final class OrderRequestBody {
    @SerializedName("order")
    private OrderRequest2 order;

    public final void setOrder(OrderRequest2 order) {
        this.order = order;
    }

    /** For Kotlin's property syntax (body.order = ...). */
    public final OrderRequest2 getOrder() {
        return this.order;
    }
}
