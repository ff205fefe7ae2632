/*
 * Realm-persisted menu position parsed by Gson, holding texts, prices, images, section and label
 * ids, nested modifications of the same class, promo and gift fields, and client-side values such
 * as quantity and labelsEnabled. Each public getter and setter delegates to a single-letter
 * accessor, so a Realm proxy subclass can serve stored values. Those accessors share letters and
 * differ only by parameter type. The constructor prepares three lists and turns labels on; Gson,
 * using the no-argument constructor, then overwrites whichever keys the JSON contains.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_talvonix_base_data_model_remote_response_PositionsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class Positions implements com_talvonix_base_data_model_remote_response_PositionsRealmProxyInterface, RealmModel {

    /**
     * Primary key: Realm stores one row per id, so a modification that shares an id with a
     * top-level position maps to the same row.
     */
    @PrimaryKey
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("mod_name")
    private String modName;

    @SerializedName("info")
    private String info;

    @SerializedName("description")
    private String description;

    /**
     * price is an int and oldPrice a long, and the c overloads rely on this: c(int) sets price,
     * and c(long) sets oldPrice.
     */
    @SerializedName("price")
    private int price;

    @SerializedName("old_price")
    private long oldPrice;

    /**
     * Boxed Long, so a position without parent_id keeps null here.
     */
    @SerializedName("parent_id")
    private Long parentId;

    /**
     * Filled from the section_id key even though the field is named sectionIds. It is a separate
     * list from sections, which holds Integer values from the sections key.
     */
    @SerializedName("section_id")
    private RealmList<Long> sectionIds;

    @SerializedName("multipliers")
    private RealmList<Long> multipliers;

    /**
     * Holds nested positions of this same class, so a modification can carry modifications of its
     * own; Realm stores them as rows of the Positions table.
     */
    @SerializedName("modifications")
    private RealmList<Positions> modifications;

    @SerializedName("has_mods")
    private boolean hasMods;

    @SerializedName("image")
    private String image;

    @SerializedName("image_small")
    private String imageSmall;

    /**
     * Label ids as Long values, whereas labelsData carries LabelObject entries.
     */
    @SerializedName("labels")
    private RealmList<Long> labels;

    @SerializedName("is_discount")
    private boolean isDiscount;

    @SerializedName("promocode")
    private String promocode;

    @SerializedName("error")
    private String error;

    @SerializedName("expired_at")
    private String expiredAt;

    @SerializedName("value")
    private String value;

    /**
     * These flags use camelCase JSON keys, unlike the snake_case keys above. They are written by
     * setSelectedPromocode, setSelectedGift and setNewOrder.
     */
    @SerializedName("isSelectedPromocode")
    private boolean isSelectedPromocode;

    @SerializedName("isSelectedGift")
    private boolean isSelectedGift;

    @SerializedName("newOrder")
    private boolean newOrder;

    @SerializedName("favorite")
    private boolean favorite;

    /**
     * Has no annotated key; it starts at 0 and changes only through setQuantity or d(int).
     */
    private int quantity;

    @SerializedName("sections")
    private RealmList<Integer> sections;

    /**
     * Has no annotated key; the constructor sets it to true.
     */
    private boolean labelsEnabled;

    @SerializedName("labels_data")
    private RealmList<LabelObject> labelsData;

    public Positions() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Overloads are chosen by argument type: d(RealmList) fills modifications, f(RealmList)
        // sections, g(RealmList) labelsData and l(boolean) labelsEnabled. sectionIds, multipliers
        // and labels get no list here and stay null unless the JSON or a setter supplies one.
        d(new RealmList());
        f(new RealmList());
        g(new RealmList());
        l(true);
    }

    public final long getId() {
        return v();
    }

    @Override
    public long v() {
        return id;
    }

    public final void setId(long id) {
        // b(long) writes id; b(String) writes modName, and b(RealmList) writes sectionIds.
        b(id);
    }

    @Override
    public void b(long id) {
        this.id = id;
    }

    public final String getName() {
        return w();
    }

    @Override
    public String w() {
        return name;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    public final String getModName() {
        return x();
    }

    @Override
    public String x() {
        return modName;
    }

    @Override
    public void b(String modName) {
        this.modName = modName;
    }

    public final String getInfo() {
        return y();
    }

    @Override
    public String y() {
        return info;
    }

    @Override
    public void c(String info) {
        this.info = info;
    }

    public final String getDescription() {
        return z();
    }

    @Override
    public String z() {
        return description;
    }

    @Override
    public void d(String description) {
        this.description = description;
    }

    public final void setPrice(int price) {
        // Passes an int, so Java picks c(int) and writes price; c(long) would write oldPrice
        // instead. For setPrice(250), price becomes 250 and oldPrice is untouched.
        c(price);
    }

    @Override
    public void c(int price) {
        this.price = price;
    }

    public final int getPrice() {
        return A();
    }

    @Override
    public int A() {
        return price;
    }

    public final long getOldPrice() {
        return B();
    }

    @Override
    public long B() {
        return oldPrice;
    }

    @Override
    public void c(long oldPrice) {
        this.oldPrice = oldPrice;
    }

    @Override
    public Long C() {
        return parentId;
    }

    @Override
    public void a(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public RealmList<Long> D() {
        return sectionIds;
    }

    @Override
    public void b(RealmList sectionIds) {
        this.sectionIds = sectionIds;
    }

    /**
     * The constructor does not create this list, so this returns null when the JSON has no
     * multipliers key.
     */
    public final RealmList<Long> getMultipliers() {
        return E();
    }

    @Override
    public RealmList<Long> E() {
        return multipliers;
    }

    @Override
    public void c(RealmList multipliers) {
        this.multipliers = multipliers;
    }

    public final void setModifications(RealmList<Positions> modifications) {
        // Replaces the list reference itself, so a null passed here makes getModifications return
        // null.
        d(modifications);
    }

    public final RealmList<Positions> getModifications() {
        return F();
    }

    @Override
    public RealmList<Positions> F() {
        return modifications;
    }

    @Override
    public void d(RealmList modifications) {
        this.modifications = modifications;
    }

    public final boolean isHasMods() {
        return G();
    }

    @Override
    public boolean G() {
        return hasMods;
    }

    @Override
    public void f(boolean hasMods) {
        this.hasMods = hasMods;
    }

    public final String getImage() {
        return H();
    }

    @Override
    public String H() {
        return image;
    }

    @Override
    public void e(String image) {
        this.image = image;
    }

    public final String getImageSmall() {
        return I();
    }

    @Override
    public String I() {
        return imageSmall;
    }

    @Override
    public void f(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    @Override
    public RealmList<Long> J() {
        return labels;
    }

    @Override
    public void e(RealmList labels) {
        this.labels = labels;
    }

    public final void setDiscount(boolean discount) {
        // g(boolean) writes isDiscount, unlike g(String), which writes promocode, and
        // g(RealmList), which writes labelsData.
        g(discount);
    }

    public final boolean isDiscount() {
        return K();
    }

    @Override
    public boolean K() {
        return isDiscount;
    }

    @Override
    public void g(boolean isDiscount) {
        this.isDiscount = isDiscount;
    }

    public final String getPromocode() {
        return L();
    }

    @Override
    public String L() {
        return promocode;
    }

    @Override
    public void g(String promocode) {
        this.promocode = promocode;
    }

    public final String getError() {
        return M();
    }

    @Override
    public String M() {
        return error;
    }

    @Override
    public void h(String error) {
        this.error = error;
    }

    public final String getExpiredAt() {
        return N();
    }

    @Override
    public String N() {
        return expiredAt;
    }

    @Override
    public void i(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    @Override
    public String O() {
        return value;
    }

    @Override
    public void j(String value) {
        this.value = value;
    }

    @Override
    public boolean P() {
        return isSelectedPromocode;
    }

    public final void setSelectedPromocode(boolean selectedPromocode) {
        // h(boolean) writes isSelectedPromocode, while h(String) writes error.
        h(selectedPromocode);
    }

    @Override
    public void h(boolean isSelectedPromocode) {
        this.isSelectedPromocode = isSelectedPromocode;
    }

    @Override
    public boolean Q() {
        return isSelectedGift;
    }

    public final void setSelectedGift(boolean selectedGift) {
        // i(boolean) writes isSelectedGift, while i(String) writes expiredAt.
        i(selectedGift);
    }

    @Override
    public void i(boolean isSelectedGift) {
        this.isSelectedGift = isSelectedGift;
    }

    public final void setNewOrder(boolean newOrder) {
        // j(boolean) writes newOrder, while j(String) writes value.
        j(newOrder);
    }

    @Override
    public void j(boolean newOrder) {
        this.newOrder = newOrder;
    }

    public final boolean isNewOrder() {
        return R();
    }

    @Override
    public boolean R() {
        return newOrder;
    }

    public final void setFavorite(boolean favorite) {
        k(favorite);
    }

    @Override
    public void k(boolean favorite) {
        this.favorite = favorite;
    }

    /** For Kotlin's property form (position.newOrder), as the Kotlin screens read it. */
    public final boolean getNewOrder() {
        return isNewOrder();
    }

    public final boolean isFavorite() {
        return S();
    }

    /** For Kotlin's property form (position.favorite), as the Kotlin screens read it. */
    public final boolean getFavorite() {
        return isFavorite();
    }

    @Override
    public boolean S() {
        return favorite;
    }

    public final void setQuantity(int quantity) {
        // d(int) writes quantity; d(String) writes description, and d(RealmList) writes
        // modifications.
        d(quantity);
    }

    @Override
    public void d(int quantity) {
        this.quantity = quantity;
    }

    public final int getQuantity() {
        return T();
    }

    @Override
    public int T() {
        return quantity;
    }

    public final RealmList<Integer> getSections() {
        return U();
    }

    @Override
    public RealmList<Integer> U() {
        return sections;
    }

    @Override
    public void f(RealmList sections) {
        this.sections = sections;
    }

    public final RealmList<LabelObject> getLabelsData() {
        return V();
    }

    @Override
    public RealmList<LabelObject> V() {
        return labelsData;
    }

    @Override
    public void g(RealmList labelsData) {
        this.labelsData = labelsData;
    }

    /**
     * Read only through W(); within this class, only the constructor and l(boolean) change it.
     */
    @Override
    public boolean W() {
        return labelsEnabled;
    }

    @Override
    public void l(boolean labelsEnabled) {
        this.labelsEnabled = labelsEnabled;
    }
}
