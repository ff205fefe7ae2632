/*
 * One transaction entry with a time, a comment and a sum. All three stay the strings the JSON
 * gives, and nothing here parses them into numbers or dates.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class Transaction {
    @SerializedName("time")
    private String time;
    @SerializedName("comment")
    private String comment;
    @SerializedName("sum")
    private String sum;

    public final String getTime() {
        return this.time;
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getSum() {
        return this.sum;
    }
}
