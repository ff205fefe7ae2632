/*
 * Realm-persisted label definition with an id, name, sort order, image and its own list of
 * Positions, plus two client-only flags, visible and expanded. Public getters and setters delegate
 * to the single-letter accessors so a Realm proxy can supply stored values. sort and expanded have
 * no public accessor here and are reached only through h(), l() and the a overloads.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_talvonix_base_data_model_remote_response_LabelsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class Labels implements com_talvonix_base_data_model_remote_response_LabelsRealmProxyInterface, RealmModel {

    /**
     * Primary key: Realm keeps one Labels row per id, so saving another object with the same id
     * either replaces the stored row or is rejected, depending on the insert call used.
     */
    @PrimaryKey
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("sort")
    private int sort;

    @SerializedName("image")
    private String image;

    @SerializedName("positions")
    private RealmList<Positions> positions;

    /**
     * Neither flag has an annotated key; visible starts false, while expanded is boxed and set to
     * TRUE by the constructor.
     */
    private boolean visible;
    private Boolean expanded;

    public Labels() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after context injection so a new instance starts expanded. The Boolean argument
        // selects a(Boolean) over a(long), a(int) and a(RealmList).
        a(Boolean.TRUE);
    }

    public final long getId() {
        return f();
    }

    public final String getName() {
        return g();
    }

    public final String getImage() {
        return i();
    }

    public final RealmList<Positions> getPositions() {
        return j();
    }

    @Override
    public long f() {
        return id;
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
        return name;
    }

    public final void setImage(String image) {
        d(image);
    }

    @Override
    public void d(String image) {
        this.image = image;
    }

    @Override
    public int h() {
        return sort;
    }

    @Override
    public String i() {
        return image;
    }

    @Override
    public RealmList j() {
        return positions;
    }

    @Override
    public void a(RealmList positions) {
        this.positions = positions;
    }

    public final void setVisible(boolean visible) {
        b(visible);
    }

    @Override
    public void b(boolean visible) {
        this.visible = visible;
    }

    public final boolean isVisible() {
        return k();
    }

    @Override
    public boolean k() {
        return visible;
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public void a(int sort) {
        this.sort = sort;
    }

    @Override
    public Boolean l() {
        return expanded;
    }

    @Override
    public void a(Boolean expanded) {
        this.expanded = expanded;
    }
}
