/*
 * Realm-persisted promo section holding an id, name, image and list of Positions, plus a
 * client-side selected flag. Public getters and setters delegate to the single-letter accessors so
 * a Realm proxy can serve stored values. The a overloads write id, positions or selected,
 * depending on argument type.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_talvonix_base_data_model_remote_response_PromoSectionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class PromoSections implements com_talvonix_base_data_model_remote_response_PromoSectionsRealmProxyInterface, RealmModel {

    /**
     * Primary key: one stored PromoSections row per id.
     */
    @PrimaryKey
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("positions")
    private RealmList<Positions> positions;

    /**
     * Boxed and without an annotated key; the constructor sets it to TRUE.
     */
    private Boolean selected;

    public PromoSections() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Only selected gets a default here. positions is not given an empty list, so getPositions
        // returns null when the JSON omits positions.
        a(Boolean.TRUE);
    }

    public final long getId() {
        return e();
    }

    public final String getName() {
        return f();
    }

    public final String getImage() {
        return g();
    }

    public final RealmList<Positions> getPositions() {
        return h();
    }

    @Override
    public long e() {
        return id;
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public String f() {
        return name;
    }

    public final void setName(String name) {
        c(name);
    }

    @Override
    public void c(String name) {
        this.name = name;
    }

    @Override
    public String g() {
        return image;
    }

    public final void setImage(String image) {
        d(image);
    }

    @Override
    public void d(String image) {
        this.image = image;
    }

    @Override
    public RealmList<Positions> h() {
        return positions;
    }

    @Override
    public void a(RealmList positions) {
        this.positions = positions;
    }

    @Override
    public Boolean i() {
        return selected;
    }

    @Override
    public void a(Boolean selected) {
        this.selected = selected;
    }

}
