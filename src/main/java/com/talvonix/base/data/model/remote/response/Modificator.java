/*
 * Realm-persisted modifier entry with an id, names, prices, a newOrder flag and a list of Long
 * multipliers, read from the JSON keys in its annotations. It has no public getters or setters.
 * All access goes through the single-letter accessors, whose overloads differ only by parameter
 * type: a(long) writes id, a(int) count, a(String) name, a(boolean) newOrder and a(RealmList)
 * multipliers.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_talvonix_base_data_model_remote_response_ModificatorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class Modificator implements com_talvonix_base_data_model_remote_response_ModificatorRealmProxyInterface, RealmModel {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    /**
     * Has no annotated key; it starts at 0 and changes through a(int).
     */
    private int count;

    /**
     * price is an int while oldPrice is a long, so b(int) and b(long) write different fields: b(5)
     * sets price, and b(5L) sets oldPrice.
     */
    @SerializedName("price")
    private int price;

    @SerializedName("old_price")
    private long oldPrice;

    @SerializedName("mod_name")
    private String modName;

    @SerializedName("newOrder")
    private boolean newOrder;

    /**
     * The constructor does not create this list, so h() returns null when the JSON omits
     * multipliers.
     */
    @SerializedName("multipliers")
    private RealmList<Long> multipliers;

    public Modificator() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long a() {
        return id;
    }

    @Override
    public String b() {
        return name;
    }

    @Override
    public int c() {
        return count;
    }

    @Override
    public void a(int count) {
        this.count = count;
    }

    @Override
    public int d() {
        return price;
    }

    @Override
    public long e() {
        return oldPrice;
    }

    @Override
    public String f() {
        return modName;
    }

    @Override
    public boolean g() {
        return newOrder;
    }

    @Override
    public RealmList h() {
        return multipliers;
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public void b(int price) {
        this.price = price;
    }

    @Override
    public void b(long oldPrice) {
        this.oldPrice = oldPrice;
    }

    @Override
    public void b(String modName) {
        this.modName = modName;
    }

    @Override
    public void a(boolean newOrder) {
        this.newOrder = newOrder;
    }

    @Override
    public void a(RealmList multipliers) {
        this.multipliers = multipliers;
    }
}
