/*
 * Names one ordered item and its quantity. Quantity is an Integer, so it is null when the JSON
 * omits it.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class OrderItem {
    @SerializedName("name")
    private String name;
    @SerializedName("quantity")
    private Integer quantity;

    public final String getName() {
        return this.name;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }
}
