/*
 * Single success flag from JSON. The primitive field reads false when the key is absent, and no
 * error field is parsed.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class SimpleResult {
    @SerializedName("success")
    private boolean success;

    public final boolean isSuccess() {
        return this.success;
    }
}
