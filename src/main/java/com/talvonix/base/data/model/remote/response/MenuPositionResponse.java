/*
 * Realm-persisted root of the menu response, carrying an error text, a hash and four lists:
 * labels, sections, gift positions and promo sections. The constructor gives each list an empty
 * RealmList, so a fresh object has no null lists unless JSON or a setter replaces them. Public
 * getters read through the single-letter accessors so a Realm proxy can answer from storage.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_talvonix_base_data_model_remote_response_MenuPositionResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class MenuPositionResponse implements com_talvonix_base_data_model_remote_response_MenuPositionResponseRealmProxyInterface, RealmModel {

    /**
     * This is exposed only through getError; the class itself does not act on it.
     */
    @SerializedName("error")
    private String error;

    /**
     * Primary key for Realm storage; objects saved with an equal id map to the same row.
     */
    @PrimaryKey
    @SerializedName("id")
    private long id;

    @SerializedName("hash")
    private String hash;

    @SerializedName("labels")
    private RealmList<Labels> labels;

    @SerializedName("sections")
    private RealmList<Sections> sections;

    @SerializedName("gift_positions")
    private RealmList<GiftPositions> giftPositions;

    @SerializedName("promo_sections")
    private RealmList<PromoSections> promoSections;

    public MenuPositionResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each of these calls picks its list by method letter: a sets labels, b sections, c
        // giftPositions and d promoSections. a(String) and b(String) write error and hash instead,
        // chosen by argument type.
        a(new RealmList());
        b(new RealmList());
        c(new RealmList());
        d(new RealmList());
    }

    public final String getError() {
        return h();
    }

    public final String getHash() {
        return i();
    }

    public final RealmList<Labels> getLabels() {
        return j();
    }

    public final RealmList<Sections> getSections() {
        return k();
    }

    public final RealmList<GiftPositions> getGiftPositions() {
        return l();
    }

    public final RealmList<PromoSections> getPromoSections() {
        return m();
    }

    @Override
    public long g() {
        return id;
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public String h() {
        return error;
    }


    @Override
    public void a(String error) {
        this.error = error;
    }

    @Override
    public String i() {
        return hash;
    }


    @Override
    public void b(String hash) {
        this.hash = hash;
    }

    @Override
    public RealmList j() {
        return labels;
    }



    @Override
    public void a(RealmList labels) {
        this.labels = labels;
    }

    @Override
    public RealmList k() {
        return sections;
    }

    @Override
    public void b(RealmList sections) {
        this.sections = sections;
    }


    @Override
    public RealmList l() {
        return giftPositions;
    }

    @Override
    public void c(RealmList giftPositions) {
        this.giftPositions = giftPositions;
    }

    @Override
    public RealmList m() {
        return promoSections;
    }

    @Override
    public void d(RealmList promoSections) {
        this.promoSections = promoSections;
    }


}
