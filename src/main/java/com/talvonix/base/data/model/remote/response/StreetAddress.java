/*
 * Street record parsed from JSON and stored by Realm, keyed by id. The constructor and getters
 * serve app code, while the single-letter overrides give the proxy interface read and write access
 * to each of the four fields.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_talvonix_base_data_model_remote_response_StreetAddressRealmProxyInterface;
import io.realm.RealmModel;

/**
 * Left non-final because Realm generates proxy subclasses of its model classes.
 */
@RealmClass
public class StreetAddress implements com_talvonix_base_data_model_remote_response_StreetAddressRealmProxyInterface, RealmModel {

    /**
     * Primary key of the stored record, so Realm identifies each street row by this id.
     */
    @PrimaryKey
    @SerializedName("id")
    private Long id;

    @SerializedName("locality_id")
    private Integer localityId;

    @SerializedName("locality")
    private String locality;

    @SerializedName("street")
    private String street;


    public StreetAddress(Long id, Integer localityId, String locality, String street) {
        this.id = id;
        this.localityId = localityId;
        this.locality = locality;
        this.street = street;
    }

    /**
     * Realm needs a public no-argument constructor; this one leaves every field null.
     */
    public StreetAddress(){
        this(null, null, null, null);
    }

    public final Long getId() {
        return id;
    }

    public final Integer getLocalityId() {
        return localityId;
    }

    public final String getStreet() {
        return street;
    }

    /**
     * The getters d, e, f and g return id, localityId, locality and street, in that order.
     */
    @Override
    public Long d() {
        return id;
    }

    /**
     * The setters overload a by parameter type: Long sets id, Integer sets localityId and String
     * sets locality. Street uses b because a(String) is already taken.
     */
    @Override
    public void a(Long id) {
        this.id = id;
    }

    @Override
    public Integer e() {
        return localityId;
    }

    @Override
    public void a(Integer localityId) {
        this.localityId = localityId;
    }

    @Override
    public String f() {
        return locality;
    }

    @Override
    public void a(String locality) {
        this.locality = locality;
    }

    @Override
    public String g() {
        return street;
    }

    @Override
    public void b(String street) {
        this.street = street;
    }
}
