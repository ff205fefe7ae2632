package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the actions list (ActionsResponse): a name, a short and a full description, and
 * an image path that the screen puts behind the image base URL.
 */
public final class ActionItem {
    @SerializedName("name")
    private String name;

    @SerializedName("short_description")
    private String shortDescription;

    @SerializedName("full_description")
    private String fullDescription;

    @SerializedName("image")
    private String imageUrl;

    public final String getName() {
        return this.name;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final String getFullDescription() {
        return this.fullDescription;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }
}
