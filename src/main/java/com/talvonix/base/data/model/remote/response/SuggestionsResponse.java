/*
 * Wraps the list of address suggestions, which starts empty so a response without the key yields
 * no items.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public final class SuggestionsResponse {
    @SerializedName("suggestions")
    private List<Suggestion> suggestions = (List) new ArrayList();

    public final List<Suggestion> getSuggestions() {
        return this.suggestions;
    }
}
