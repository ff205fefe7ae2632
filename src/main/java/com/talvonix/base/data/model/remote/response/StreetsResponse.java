/*
 * Wraps the list of streets with value-based equals, hashCode and toString. The list has no
 * default, so it is null when the key is missing.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class StreetsResponse {
    @SerializedName("streets")
    private ArrayList<StreetAddress> streets;

    public final ArrayList<StreetAddress> getStreets() {
        return this.streets;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StreetsResponse) {
                StreetsResponse other = (StreetsResponse) obj;
                // ArrayList.equals compares element by element, and StreetAddress does not
                // override equals. Two lists therefore match only when they hold the same
                // instances in the same order.
                if (Intrinsics.areEqual(this.streets, other.streets)) {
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
        ArrayList<StreetAddress> streets = this.streets;
        // A null list hashes to 0.
        return streets != null ? streets.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StreetsResponse(cities=" + this.streets + ")";
    }
}
