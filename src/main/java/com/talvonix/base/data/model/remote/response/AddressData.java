/*
 * Carries one address's parts as parsed from JSON: city, settlement, street, house and flat
 * strings plus an identifier, each read back through its own getter. No field has a default, so
 * any key missing from the JSON leaves its getter returning null.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class AddressData {
    @SerializedName("city_type")
    private String cityType;
    @SerializedName("city_with_type")
    private String cityWithType;
    @SerializedName("flat")
    private String flat;
    @SerializedName("house")
    private String house;
    @SerializedName("kladr_id")
    private String kladrId;
    @SerializedName("settlement_with_type")
    private String settlementWithType;
    @SerializedName("street_with_type")
    private String streetWithType;

    public final String getCityType() {
        return this.cityType;
    }

    public final String getCityWithType() {
        return this.cityWithType;
    }

    public final String getFlat() {
        return this.flat;
    }

    public final String getHouse() {
        return this.house;
    }

    public final String getKladrId() {
        return this.kladrId;
    }

    public final String getSettlementWithType() {
        return this.settlementWithType;
    }

    public final String getStreetWithType() {
        return this.streetWithType;
    }
}
