/*
 * Parses an "apikey" string alongside the inherited error; the key starts as an empty string
 * rather than null.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class ApiKeyResponse extends BaseResponse {
    @SerializedName("apikey")
    private String apiKey = "";

    public final String getApiKey() {
        return this.apiKey;
    }
}
