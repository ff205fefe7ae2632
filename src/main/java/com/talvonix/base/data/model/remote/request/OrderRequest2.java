/*
 * Mutable Gson request model for an order: a city id, a gift id, a promo code and the list of
 * OrderLine positions, each written under the key in its annotation. Callers fill it through the
 * setters, and OrderRequestBody nests it under the "order" key.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class OrderRequest2 {
    /**
     * Boxed Integer rather than int, so an unset id stays null and, under Gson's default settings,
     * is left out of the JSON.
     */
    @SerializedName("city_id")
    private Integer cityId;

    @SerializedName("gift_id")
    private Integer giftId;

    @SerializedName("promocode")
    private String promocode;

    @SerializedName("positions")
    private List<OrderLine> positions;

    public final void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public final void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public final void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public final void setPositions(List<OrderLine> positions) {
        this.positions = positions;
    }

    /** For Kotlin's property syntax (order.cityId = ..., order.giftId = ..., order.promocode = ...). */
    public final Integer getCityId() {
        return this.cityId;
    }

    public final Integer getGiftId() {
        return this.giftId;
    }

    public final String getPromocode() {
        return this.promocode;
    }

    /** For Kotlin's property syntax (order.positions = ...). */
    public final List<OrderLine> getPositions() {
        return this.positions;
    }
}
