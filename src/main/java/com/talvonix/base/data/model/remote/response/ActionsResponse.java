/*
 * Holds a parsed list of action items under the "actions" key, plus the inherited error field. The
 * list starts empty, so a response without the key yields no items.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public final class ActionsResponse extends BaseResponse {
    @SerializedName("actions")
    private final List<ActionItem> actions = (List) new ArrayList();

    public final List<ActionItem> getActions() {
        return this.actions;
    }
}
