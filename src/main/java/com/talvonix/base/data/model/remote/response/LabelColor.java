/*
 * Realm-persisted pair of colour strings, background and background_corner, that LabelObject holds
 * as its colors. The public getters read them through the c() and d() accessors so a Realm proxy
 * can answer from storage.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_talvonix_base_data_model_remote_response_LabelColorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class LabelColor implements com_talvonix_base_data_model_remote_response_LabelColorRealmProxyInterface, RealmModel {

    @SerializedName("background")
    private String background;

    @SerializedName("background_corner")
    private String backgroundCorner;

    /**
     * Only a Realm proxy instance injects its object context; an unmanaged instance keeps plain
     * fields.
     */
    public LabelColor() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final String getBackground() {
        return c();
    }

    public final String getBackgroundCorner() {
        return d();
    }

    @Override
    public String c() {
        return background;
    }

    @Override
    public String d() {
        return backgroundCorner;
    }

    /**
     * a writes background and b writes backgroundCorner.
     */
    @Override
    public void a(String background) {
        this.background = background;
    }

    @Override
    public void b(String backgroundCorner) {
        this.backgroundCorner = backgroundCorner;
    }
}
