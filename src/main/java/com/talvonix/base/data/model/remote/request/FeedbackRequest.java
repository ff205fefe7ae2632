/*
 * Request body for feedback: a Rating of three scores plus a free-text comment, serialized by Gson
 * under rating and comment. The no-argument and masked Kotlin constructors both default rating to
 * a fresh Rating with all scores null rather than to null. So getRating on a defaulted instance
 * returns an object callers can fill in through its setters. equals, hashCode and toString cover
 * both fields, and equality of rating is delegated to Rating.equals.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackRequest {

    @SerializedName("rating")
    private Rating rating;

    @SerializedName("comment")
    private String comment;

    public FeedbackRequest(Rating rating, String comment) {
        this.rating=rating;
        this.comment=comment;
    }

    public FeedbackRequest() { this(new Rating(null,null,null),null); }

    /**
     * Kotlin's default-argument constructor: bit 1 of mask leaves out rating (an empty Rating), bit 2
     * comment (null), as in the no-argument constructor.
     */
    public FeedbackRequest(Rating rating, String comment, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps the given rating and drops comment to null; mask 3 replaces both.
        this((mask & 1) != 0 ? new Rating(null, null, null) : rating, (mask & 2) != 0 ? null : comment);
    }

    public final Rating getRating(){ return this.rating; }

    public final void setComment(String comment){
        this.comment=comment;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FeedbackRequest) {
                FeedbackRequest other = (FeedbackRequest) o;
                if (Intrinsics.areEqual(rating, other.rating) && Intrinsics.areEqual(comment, other.comment)) {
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
        int result = rating != null ? rating.hashCode() : 0;
        result = result * 31 + (comment != null ? comment.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FeedbackRequest(rating=" + rating + ", comment=" + comment + ")";
    }

}
