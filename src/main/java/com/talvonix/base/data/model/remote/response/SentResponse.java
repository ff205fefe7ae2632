/*
 * Reports through "is_sent" whether something was sent, reading false when the key is missing,
 * plus the inherited error.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class SentResponse extends BaseResponse {
    @SerializedName("is_sent")
    private boolean sent;

    public final boolean isSent() {
        return this.sent;
    }
}
