/*
 * Snapshot of one order's state as parsed from JSON: ids and status text, courier contact, sum,
 * delivery time, pickup flags, address, ordered items and whether only online payment is allowed.
 * It inherits the error field and exposes every declared field through a getter.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public final class OrderStatus extends BaseResponse {
    @SerializedName("id")
    private int id;
    /**
     * Starts empty, as do courierPhone and courierName, so these read as empty strings rather than
     * null when the key is absent.
     */
    @SerializedName("code")
    private String code = "";
    @SerializedName("status")
    private String status;
    @SerializedName("status_name")
    private String statusName;
    @SerializedName("courier_phone")
    private String courierPhone = "";
    @SerializedName("courier_name")
    private String courierName = "";
    /**
     * A float that is 0 when the key is absent.
     */
    @SerializedName("sum")
    private float sum;
    @SerializedName("delivery_time")
    private String deliveryTime;
    /**
     * Primitive pickup flag that is false when absent. pickupApp below is a separate boxed flag
     * that starts as FALSE.
     */
    @SerializedName("is_pickup")
    private boolean pickup;
    @SerializedName("address")
    private String address;
    @SerializedName("positions")
    private List<OrderItem> positions = (List) new ArrayList();
    @SerializedName("is_pickup_app")
    private Boolean pickupApp = Boolean.FALSE;
    /** The order can only be paid online (the main screen's unpaid-order alert then offers just that). */
    @SerializedName("online_payment_only")
    private boolean onlinePaymentOnly;

    public final int getId() {
        return this.id;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getStatusName() {
        return this.statusName;
    }

    public final String getCourierPhone() {
        return this.courierPhone;
    }

    public final String getCourierName() {
        return this.courierName;
    }

    public final float getSum() {
        return this.sum;
    }

    public final String getDeliveryTime() {
        return this.deliveryTime;
    }

    public final boolean isPickup() {
        return this.pickup;
    }

    public final String getAddress() {
        return this.address;
    }

    public final List<OrderItem> getPositions() {
        return this.positions;
    }

    public final Boolean getPickupApp() {
        return this.pickupApp;
    }

    public final boolean getOnlinePaymentOnly() {
        return this.onlinePaymentOnly;
    }
}
