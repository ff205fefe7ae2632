/*
 * Realm-persisted label entry that pairs a name with a nested LabelColor, as held in the
 * labels_data list of Positions; its getters go through the c() and d() accessors.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_talvonix_base_data_model_remote_response_LabelObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class LabelObject implements com_talvonix_base_data_model_remote_response_LabelObjectRealmProxyInterface, RealmModel {

    @SerializedName("name")
    private String name;

    /**
     * This is a single nested object, not a list. It stays null when the JSON has no colors
     * member, so callers of getColors must handle null.
     */
    @SerializedName("colors")
    private LabelColor colors;

    public LabelObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final String getName() {
        return c();
    }

    public final LabelColor getColors() {
        return d();
    }

    @Override
    public void a(LabelColor colors) {
        this.colors = colors;
    }

    @Override
    public String c() {
        return name;
    }

    @Override
    public LabelColor d() {
        return colors;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }
}
