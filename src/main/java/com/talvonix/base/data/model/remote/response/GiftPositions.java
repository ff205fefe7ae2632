/*
 * Realm-persisted gift entry, read from the gift_positions list of MenuPositionResponse, holding
 * ids, texts and an image reference plus two client-side fields, selected and count. Every public
 * getter and both public setters go through the proxy-interface accessors instead of touching
 * fields, so a Realm proxy subclass can serve stored values when the object is managed. The
 * single-letter methods are those accessors, and each one reads or writes exactly one field.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_talvonix_base_data_model_remote_response_GiftPositionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class GiftPositions implements com_talvonix_base_data_model_remote_response_GiftPositionsRealmProxyInterface, RealmModel {

    @SerializedName("id")
    private long id;

    @SerializedName("gift_id")
    private long giftId;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("value")
    private String value;

    @SerializedName("name")
    private String name;

    @SerializedName("info")
    private String info;

    /**
     * These two fields have no annotated key; they start as false and 0 and are changed through
     * setSelected and setCount.
     */
    private boolean selected;
    private int count;

    /**
     * Only a Realm proxy instance injects its object context here; a plain instance created with
     * new skips the call and keeps values in its own fields.
     */
    public GiftPositions() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final long getId() {
        return j();
    }

    public final long getGiftId() {
        return k();
    }

    public final String getDescription() {
        return l();
    }

    public final String getImage() {
        return m();
    }

    public final String getValue() {
        return n();
    }

    /**
     * The setter overloads share letters and differ only by parameter type: a(long) writes id,
     * b(long) giftId, b(boolean) selected and b(int) count.
     */
    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public void b(long giftId) {
        this.giftId = giftId;
    }

    @Override
    public void a(String description) {
        this.description = description;
    }

    @Override
    public void b(String image) {
        this.image = image;
    }

    @Override
    public void c(String value) {
        this.value = value;
    }

    @Override
    public void d(String name) {
        this.name = name;
    }

    @Override
    public void e(String info) {
        this.info = info;
    }

    public final void setSelected(boolean selected) {
        b(selected);
    }

    @Override
    public void b(boolean selected) {
        this.selected = selected;
    }

    public final void setCount(int count) {
        b(count);
    }

    @Override
    public void b(int count) {
        this.count = count;
    }

    public final int getCount() {
        return o();
    }

    public final String getName() {
        return p();
    }

    public final String getInfo() {
        return q();
    }

    public final boolean isSelected() {
        return r();
    }

    @Override
    public long j() {
        return id;
    }

    @Override
    public long k() {
        return giftId;
    }

    @Override
    public String l() {
        return description;
    }

    @Override
    public String m() {
        return image;
    }

    @Override
    public String n() {
        return value;
    }

    @Override
    public int o() {
        return count;
    }

    @Override
    public String p() {
        return name;
    }

    @Override
    public String q() {
        return info;
    }

    @Override
    public boolean r() {
        return selected;
    }
}
