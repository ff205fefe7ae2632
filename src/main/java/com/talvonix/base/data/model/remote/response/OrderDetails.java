/*
 * Parsed order body: an optional promo code, an optional gift id and the list of positions. giftId
 * is boxed, so a missing key stays null rather than 0, and positions has no default, so it is null
 * when absent.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class OrderDetails {
    @SerializedName("promocode")
    private String promocode;
    @SerializedName("gift_id")
    private Integer giftId;
    @SerializedName("positions")
    private List<OrderPosition> positions;

    public final String getPromocode() {
        return this.promocode;
    }

    public final Integer getGiftId() {
        return this.giftId;
    }

    public final List<OrderPosition> getPositions() {
        return this.positions;
    }
}
