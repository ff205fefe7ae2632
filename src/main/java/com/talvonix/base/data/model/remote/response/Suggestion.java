/*
 * One address suggestion: its value string and the structured AddressData parts. Both are null
 * when their keys are missing.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class Suggestion {
    @SerializedName("value")
    private String value;
    @SerializedName("data")
    private AddressData data;

    public final String getValue() {
        return this.value;
    }

    public final AddressData getData() {
        return this.data;
    }
}
