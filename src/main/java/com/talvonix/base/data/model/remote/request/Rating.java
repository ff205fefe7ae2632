/*
 * Three nullable integer scores for operator, courier and workshop, serialized by Gson under those
 * names. Instances start empty through the no-argument constructor or full through the three-value
 * one, and are then filled through setters. equals, hashCode and toString cover all three scores,
 * with null equal only to null.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Rating {

    @SerializedName("operator") private Integer operator;
    @SerializedName("courier") private Integer courier;
    @SerializedName("workshop") private Integer workshop;

    public Rating(Integer operator, Integer courier, Integer workshop) {
        this.operator=operator;
        this.courier=courier;
        this.workshop=workshop;
    }

    public final void setOperator(Integer operator){ this.operator=operator; }

    public final void setCourier(Integer courier){ this.courier=courier; }

    public final void setWorkshop(Integer workshop){ this.workshop=workshop; }

    // Getters for the Kotlin property form the feedback screen writes through (rating?.operator = i).
    public final Integer getOperator(){ return this.operator; }

    public final Integer getCourier(){ return this.courier; }

    public final Integer getWorkshop(){ return this.workshop; }

    public Rating() { this(null,null,null); }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Rating) {
                Rating other = (Rating) o;
                // Compares null-aware field by field, so an empty Rating equals another empty
                // Rating and two defaulted FeedbackRequests compare equal.
                if (Intrinsics.areEqual(operator, other.operator) &&
                        Intrinsics.areEqual(courier, other.courier) &&
                        Intrinsics.areEqual(workshop, other.workshop)) {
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
        // Example: operator 5 with the rest null gives 5 * 31 * 31 = 4805, and an all-null Rating
        // hashes to 0.
        int result = operator != null ? operator.hashCode() : 0;
        result = result * 31 + (courier != null ? courier.hashCode() : 0);
        result = result * 31 + (workshop != null ? workshop.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Rating(operator=" + operator + ", courier=" + courier + ", workshop=" + workshop + ")";
    }

}
