/*
 * One order line with an id, quantity and price, each nullable. It can be built directly or
 * through the mask constructor that fills in defaults.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OrderPosition {
    @SerializedName("id")
    private Long id;
    @SerializedName("quantity")
    private Integer quantity;
    @SerializedName("price")
    private Integer price;

    public OrderPosition(Long id, Integer quantity, Integer price) {
        this.id = id;
        this.quantity = quantity;
        this.price = price;
    }

    // Replaces the values whose bits are set in mask with null.
    public OrderPosition(Long id, Integer quantity, Integer price, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 nulls only the quantity, and mask 5 nulls the id and the price.
        this((mask & 1) != 0 ? (Long) null : id,
                (mask & 2) != 0 ? (Integer) null : quantity,
                (mask & 4) != 0 ? (Integer) null : price);
    }

    public final Long getId() {
        return this.id;
    }

    public final Integer getPrice() {
        return this.price;
    }

    public OrderPosition() {
        // Mask 7 sets all three bits, so every field starts null.
        this(null, null, null, 7, null);
    }
}
