/*
 * Base type for responses whose JSON may carry an "error" string, which subclasses inherit and
 * read through getError.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("error")
    private String error;

    public final String getError() {
        return this.error;
    }
}
