/*
 * Holds a courier's latitude and longitude as strings. Its equals, hashCode and toString are
 * value-based over those two fields only, so the inherited error field plays no part in any of
 * them.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CourierCoordinates extends BaseResponse {
    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;

    public final String getLat() {
        return this.lat;
    }

    // Replaces the coordinates whose bits are set in mask with empty strings.
    public CourierCoordinates(String lat, String lng, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 replaces both coordinates with empty strings, and mask 1 replaces only
        // lat.
        this((mask & 1) != 0 ? "" : lat, (mask & 2) != 0 ? "" : lng);
    }

    public CourierCoordinates(String lat, String lng) {
        super();
        this.lat = lat;
        this.lng = lng;
    }

    public final String getLng() {
        return this.lng;
    }

    public CourierCoordinates() {
        // Mask 3 sets both bits, so an object built this way has two empty strings, not nulls.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CourierCoordinates) {
                CourierCoordinates other = (CourierCoordinates) obj;
                // areEqual treats two nulls as equal, so null matches null, while null and an
                // empty string do not match.
                if (Intrinsics.areEqual(this.lat, other.lat) && Intrinsics.areEqual(this.lng, other.lng)) {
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
        String value = this.lat;
        int latHash = value != null ? value.hashCode() : 0;
        value = this.lng;
        int lngHash = value != null ? value.hashCode() : 0;
        // Example: two empty strings give 0*31+0 = 0, the same as two nulls, because an empty
        // string hashes to 0.
        return latHash * 31 + lngHash;
    }

    @Override
    public String toString() {
        return "CourierCoordinates(lat=" + this.lat + ", lng=" + this.lng + ")";
    }
}
