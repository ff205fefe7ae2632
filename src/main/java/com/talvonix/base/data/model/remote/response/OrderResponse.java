/*
 * Result of placing an order: an errors flag, an order number, bonuses, a sum and a URL. Its
 * equals, hashCode and toString are value-based over these five fields, and the inherited error
 * string takes part in none of them.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderResponse extends BaseResponse {
    /**
     * Primitive, so a missing key leaves it false.
     */
    @SerializedName("errors")
    private boolean errors;
    @SerializedName("number")
    private Integer number;
    @SerializedName("bonuses")
    private Integer bonuses;
    @SerializedName("sum")
    private Double sum;
    @SerializedName("url")
    private String url;

    public final Integer getNumber() {
        return this.number;
    }

    public final Double getSum() {
        return this.sum;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderResponse) {
                OrderResponse other = (OrderResponse) obj;
                // errors is compared with ==. The boxed fields go through areEqual, which treats
                // two nulls as equal and compares other values with equals.
                if (this.errors == other.errors && Intrinsics.areEqual(this.number, other.number) && Intrinsics.areEqual(this.bonuses, other.bonuses) && Intrinsics.areEqual(this.sum, other.sum) && Intrinsics.areEqual(this.url, other.url)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int errorsHash = this.errors ? 1 : 0;
        Integer value = this.number;
        int numberHash = value != null ? value.hashCode() : 0;
        value = this.bonuses;
        int bonusesHash = value != null ? value.hashCode() : 0;
        Double sumValue = this.sum;
        int sumHash = sumValue != null ? sumValue.hashCode() : 0;
        String urlValue = this.url;
        int urlHash = urlValue != null ? urlValue.hashCode() : 0;
        // Each step multiplies by 31 and adds the next field's hash, with nulls counting as 0.
        // Example: errors true and everything else null gives 31^4 = 923521.
        return (((errorsHash * 31 + numberHash) * 31 + bonusesHash) * 31 + sumHash) * 31 + urlHash;
    }

    @Override
    public String toString() {
        return "OrderResponse(errors=" + this.errors + ", number=" + this.number + ", bonuses=" + this.bonuses + ", sum=" + this.sum + ", url=" + this.url + ")";
    }
}
