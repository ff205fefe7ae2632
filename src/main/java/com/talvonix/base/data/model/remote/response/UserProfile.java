/*
 * Models a user profile that Gson fills from JSON, with each field bound to a key by
 * @SerializedName, plus nested value types for feedback and its rating titles, delivery addresses
 * with their delivery conditions, and pickup points. Each nested type is Parcelable: writeToParcel
 * emits its fields in a fixed order, and its CREATOR must read them back in that same order, so
 * adding or moving a field means changing both sides. Address embeds DeliveryConditions and
 * Feedback embeds RatingTitles through writeParcelable, so one parcel carries the nested object
 * too. Each nested type compares and hashes by value over all of its fields.
 */
package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import io.mironov.smuggler.AutoParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Outside Gson, only feedback can change after construction, through setFeedback; every other
 * field has a getter only. A key missing from the JSON leaves its reference field null and its int
 * field 0, so callers of getName, getAddresses and the like should expect null.
 */
public final class UserProfile extends BaseResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("phone")
    private String phone;

    @SerializedName("name")
    private String name;

    @SerializedName("bonuses")
    private int bonuses;

    @SerializedName("cashback_percent")
    private int cashbackPercent;

    /**
     * Declared as ArrayList rather than List, and getAddresses returns this same instance, so
     * changes a caller makes to the list show up in the profile.
     */
    @SerializedName("addresses")
    private ArrayList<Address> addresses;

    @SerializedName("feedback")
    private Feedback feedback;

    @SerializedName("pickup_addresses")
    private List<PickupAddress> pickupAddresses;

    public final int getId() {
        return this.id;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getName() {
        return this.name;
    }

    public final int getBonuses() {
        return this.bonuses;
    }

    public final int getCashbackPercent() {
        return this.cashbackPercent;
    }

    public final ArrayList<Address> getAddresses() {
        return this.addresses;
    }

    /**
     * The only setter on the profile; it replaces the reference outright and accepts null.
     */
    public final void setFeedback(Feedback feedback) {
        this.feedback = feedback;
    }

    public final Feedback getFeedback() {
        return this.feedback;
    }

    public final List<PickupAddress> getPickupAddresses() {
        return this.pickupAddresses;
    }

    /**
     * The constructor demands non-null hash, deliveryTime and ratingTitles, yet equals, hashCode
     * and toString still treat each of them as possibly null.
     */
    public static final class Feedback implements AutoParcelable {
        /**
         * Reads a Feedback back from a Parcel; it must take id, hash, isPickup, deliveryTime and
         * ratingTitles in the order writeToParcel puts them.
         */
        public static final Parcelable.Creator<Feedback> CREATOR = new OrderCreator();

        @SerializedName("id")
        private int id;

        @SerializedName("hash")
        private String hash;

        @SerializedName("is_pickup")
        private boolean isPickup;

        @SerializedName("delivery_time")
        private String deliveryTime;

        @SerializedName("rating_titles")
        private RatingTitles ratingTitles;

        public Feedback(int id, String hash, boolean isPickup, String deliveryTime, RatingTitles ratingTitles) {
            // Each check throws when its argument is null, so a Feedback built through this
            // constructor has all three references set; id and isPickup are primitives and need no
            // check.
            Intrinsics.checkParameterIsNotNull(hash, "hash");
            Intrinsics.checkParameterIsNotNull(deliveryTime, "deliveryTime");
            Intrinsics.checkParameterIsNotNull(ratingTitles, "ratingTitles");
            this.id = id;
            this.hash = hash;
            this.isPickup = isPickup;
            this.deliveryTime = deliveryTime;
            this.ratingTitles = ratingTitles;
        }

        public final String getHash() {
            return this.hash;
        }

        public final boolean isPickup() {
            return this.isPickup;
        }

        public final String getDeliveryTime() {
            return this.deliveryTime;
        }

        public final RatingTitles getRatingTitles() {
            return this.ratingTitles;
        }

        /**
         * Returns 0 because none of the written fields is a file descriptor; the other nested
         * types do the same for the same reason.
         */
        public final int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            // Identity short-cuts to true; otherwise the object must be a Feedback with equal id
            // and isPickup, and with hash, deliveryTime and ratingTitles equal by
            // Intrinsics.areEqual, which treats two nulls as equal.
            if (this != obj) {
                if (!(obj instanceof Feedback)) {
                    return false;
                }
                Feedback feedback = (Feedback) obj;
                return this.id == feedback.id && Intrinsics.areEqual((Object) this.hash, (Object) feedback.hash) && this.isPickup == feedback.isPickup && Intrinsics.areEqual((Object) this.deliveryTime, (Object) feedback.deliveryTime) && Intrinsics.areEqual(this.ratingTitles, feedback.ratingTitles);
            }
            return true;
        }

        public int hashCode() {
            // Folds the fields in declaration order with the multiplier 31, counting a null as 0
            // and isPickup as 1 or 0; for id 2 with every other field null or false the result is
            // 2 × 31^4 = 1847042.
            int result = this.id * 31;
            String hash = this.hash;
            result = (result + (hash != null ? hash.hashCode() : 0)) * 31;
            int pickup = this.isPickup ? 1 : 0;
            result = (result + pickup) * 31;
            String deliveryTime = this.deliveryTime;
            result = (result + (deliveryTime != null ? deliveryTime.hashCode() : 0)) * 31;
            RatingTitles ratingTitles = this.ratingTitles;
            return result + (ratingTitles != null ? ratingTitles.hashCode() : 0);
        }

        public String toString() {
            return "Feedback(id=" + this.id + ", hash=" + this.hash + ", isPickup=" + this.isPickup + ", deliveryTime=" + this.deliveryTime + ", ratingTitles=" + this.ratingTitles + ")";
        }

        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.id);
            parcel.writeString(this.hash);
            // The boolean travels as an int, 1 for true and 0 for false, which the reading side
            // must turn back with a nonzero test.
            parcel.writeInt(this.isPickup ? 1 : 0);
            parcel.writeString(this.deliveryTime);
            // writeParcelable records the nested object's class along with its contents, or a null
            // marker, so the reading side must call readParcelable with a class loader that can
            // find RatingTitles.
            parcel.writeParcelable(this.ratingTitles, flags);
        }
    }

    /**
     * Three strings, checked for null in the constructor, then compared, hashed and parcelled in
     * the order operator, courier, workshop.
     */
    public static final class RatingTitles implements AutoParcelable {
        /**
         * Must read operator, courier and workshop in the order writeToParcel writes them.
         */
        public static final Parcelable.Creator<RatingTitles> CREATOR = new RatingTitlesCreator();

        @SerializedName("operator")
        private String operator;

        @SerializedName("courier")
        private String courier;

        @SerializedName("workshop")
        private String workshop;

        public RatingTitles(String operator, String courier, String workshop) {
            Intrinsics.checkParameterIsNotNull(operator, "operator");
            Intrinsics.checkParameterIsNotNull(courier, "courier");
            Intrinsics.checkParameterIsNotNull(workshop, "workshop");
            this.operator = operator;
            this.courier = courier;
            this.workshop = workshop;
        }

        public final String getOperator() {
            return this.operator;
        }

        public final String getCourier() {
            return this.courier;
        }

        public final String getWorkshop() {
            return this.workshop;
        }

        public final int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof RatingTitles)) {
                    return false;
                }
                RatingTitles ratingTitles = (RatingTitles) obj;
                return Intrinsics.areEqual((Object) this.operator, (Object) ratingTitles.operator) && Intrinsics.areEqual((Object) this.courier, (Object) ratingTitles.courier) && Intrinsics.areEqual((Object) this.workshop, (Object) ratingTitles.workshop);
            }
            return true;
        }

        public int hashCode() {
            String operator = this.operator;
            int workshopHash = 0;
            // Same 31-based fold as Feedback: with operator "a" and courier and workshop null, the
            // result is 97 × 31 × 31 = 93217.
            int result = (operator != null ? operator.hashCode() : 0) * 31;
            String courier = this.courier;
            result = (result + (courier != null ? courier.hashCode() : 0)) * 31;
            String workshop = this.workshop;
            if (workshop != null) {
                workshopHash = workshop.hashCode();
            }
            return result + workshopHash;
        }

        public String toString() {
            return "RatingTitles(operator=" + this.operator + ", courier=" + this.courier + ", workshop=" + this.workshop + ")";
        }

        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.operator);
            parcel.writeString(this.courier);
            parcel.writeString(this.workshop);
        }
    }

    /**
     * Every field is a nullable wrapper or String and the constructor checks none of them, so any
     * combination of nulls can be built, compared, hashed and parcelled.
     */
    public static final class Address implements AutoParcelable {
        /**
         * AddressCreator reads an Address back from a Parcel and depends on writeToParcel's field
         * order and presence flags.
         */
        public static final Parcelable.Creator<Address> CREATOR = new AddressCreator();

        @SerializedName("id")
        private Integer id;

        @SerializedName("street")
        private String street;

        @SerializedName("street_id")
        private Integer streetId;

        @SerializedName("building")
        private String building;

        @SerializedName("locality")
        private String locality;

        @SerializedName("flat")
        private String flat;

        /**
         * A nullable Boolean, so it has three states, null, true and false, which writeToParcel
         * and AddressCreator keep apart.
         */
        @SerializedName("edit")
        private Boolean edit;

        @SerializedName("entrance")
        private String entrance;

        @SerializedName("floor")
        private String floor;

        @SerializedName("comment")
        private String comment;

        @SerializedName("delivery_conditions")
        private DeliveryConditions deliveryConditions;

        public Address(Integer id, String street, Integer streetId, String building, String locality, String flat, Boolean edit, String entrance, String floor, String comment, DeliveryConditions deliveryConditions) {
            this.id = id;
            this.street = street;
            this.streetId = streetId;
            this.building = building;
            this.locality = locality;
            this.flat = flat;
            this.edit = edit;
            this.entrance = entrance;
            this.floor = floor;
            this.comment = comment;
            this.deliveryConditions = deliveryConditions;
        }

        public final Integer getId() {
            return this.id;
        }

        public final String getStreet() {
            return this.street;
        }

        public final Integer getStreetId() {
            return this.streetId;
        }

        public final String getBuilding() {
            return this.building;
        }

        public final String getLocality() {
            return this.locality;
        }

        public final String getFlat() {
            return this.flat;
        }

        public final String getEntrance() {
            return this.entrance;
        }

        public final String getFloor() {
            return this.floor;
        }

        public final String getComment() {
            return this.comment;
        }

        public final DeliveryConditions getDeliveryConditions() {
            return this.deliveryConditions;
        }

        // The same fields under the names the address tabs' rows read them by (AddressRecycleAdapter).
        public final String getHouse() {
            return getBuilding();
        }

        public final String getApartment() {
            return getFlat();
        }

        public final String getCity() {
            return getLocality();
        }

        public final DeliveryConditions getDeliveryInfo() {
            return getDeliveryConditions();
        }

        // Each set bit of mask keeps the corresponding value of the given address instead of the argument.
        public static Address copyWithDefaults(Address address, Integer id, String street, Integer streetId, String building, String locality, String flat, Boolean edit, String entrance, String floor, String comment, DeliveryConditions deliveryConditions, int mask, Object obj) {
            // Bits follow constructor order: 1 is id, 2 street, 4 streetId, and so on up to 1024
            // for deliveryConditions. With mask 10 (2 + 8) the copy takes street and building from
            // address and every other value from the arguments; with mask 2047 every bit is set
            // and the copy equals address.
            if ((mask & 1) != 0) {
                id = address.id;
            }
            if ((mask & 2) != 0) {
                street = address.street;
            }
            if ((mask & 4) != 0) {
                streetId = address.streetId;
            }
            if ((mask & 8) != 0) {
                building = address.building;
            }
            if ((mask & 16) != 0) {
                locality = address.locality;
            }
            if ((mask & 32) != 0) {
                flat = address.flat;
            }
            if ((mask & 64) != 0) {
                edit = address.edit;
            }
            if ((mask & 128) != 0) {
                entrance = address.entrance;
            }
            if ((mask & 256) != 0) {
                floor = address.floor;
            }
            if ((mask & 512) != 0) {
                comment = address.comment;
            }
            if ((mask & 1024) != 0) {
                deliveryConditions = address.deliveryConditions;
            }
            // copy builds a new Address but passes deliveryConditions on as the same reference, so
            // the original and the copy share that object.
            return address.copy(id, street, streetId, building, locality, flat, edit, entrance, floor, comment, deliveryConditions);
        }

        public final Address copy(Integer id, String street, Integer streetId, String building, String locality, String flat, Boolean edit, String entrance, String floor, String comment, DeliveryConditions deliveryConditions) {
            return new Address(id, street, streetId, building, locality, flat, edit, entrance, floor, comment, deliveryConditions);
        }

        public final int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Address)) {
                    return false;
                }
                Address address = (Address) obj;
                // Compares all eleven fields with Intrinsics.areEqual, so a null matches only a
                // null, and two addresses with the same values but different ids are unequal.
                return Intrinsics.areEqual(this.id, address.id) && Intrinsics.areEqual((Object) this.street, (Object) address.street) && Intrinsics.areEqual(this.streetId, address.streetId) && Intrinsics.areEqual((Object) this.building, (Object) address.building) && Intrinsics.areEqual((Object) this.locality, (Object) address.locality) && Intrinsics.areEqual((Object) this.flat, (Object) address.flat) && Intrinsics.areEqual(this.edit, address.edit) && Intrinsics.areEqual((Object) this.entrance, (Object) address.entrance) && Intrinsics.areEqual((Object) this.floor, (Object) address.floor) && Intrinsics.areEqual((Object) this.comment, (Object) address.comment) && Intrinsics.areEqual(this.deliveryConditions, address.deliveryConditions);
            }
            return true;
        }

        public int hashCode() {
            Integer id = this.id;
            int conditionsHash = 0;
            // Starts from id and folds each later field in constructor order as result = (result +
            // hash) × 31, adding the last field unmultiplied; a null field adds 0, so an address
            // with all fields null hashes to 0.
            int result = (id != null ? id.hashCode() : 0) * 31;
            String street = this.street;
            result = (result + (street != null ? street.hashCode() : 0)) * 31;
            Integer streetId = this.streetId;
            result = (result + (streetId != null ? streetId.hashCode() : 0)) * 31;
            String building = this.building;
            result = (result + (building != null ? building.hashCode() : 0)) * 31;
            String locality = this.locality;
            result = (result + (locality != null ? locality.hashCode() : 0)) * 31;
            String flat = this.flat;
            result = (result + (flat != null ? flat.hashCode() : 0)) * 31;
            Boolean edit = this.edit;
            result = (result + (edit != null ? edit.hashCode() : 0)) * 31;
            String entrance = this.entrance;
            result = (result + (entrance != null ? entrance.hashCode() : 0)) * 31;
            String floor = this.floor;
            result = (result + (floor != null ? floor.hashCode() : 0)) * 31;
            String comment = this.comment;
            result = (result + (comment != null ? comment.hashCode() : 0)) * 31;
            DeliveryConditions deliveryConditions = this.deliveryConditions;
            if (deliveryConditions != null) {
                conditionsHash = deliveryConditions.hashCode();
            }
            return result + conditionsHash;
        }

        public String toString() {
            return "Addresses(id=" + this.id + ", street=" + this.street + ", streetId=" + this.streetId + ", building=" + this.building + ", locality=" + this.locality + ", flat=" + this.flat + ", edit=" + this.edit + ", entrance=" + this.entrance + ", floor=" + this.floor + ", comment=" + this.comment + ", deliveryConditions=" + this.deliveryConditions + ")";
        }

        public final void writeToParcel(Parcel parcel, int flags) {
            // Fields are copied to locals first, then written in the order
            // AddressCreator.createAddress reads them; swapping any two writes would shift every
            // later read.
            Integer id = this.id;
            String street = this.street;
            Integer streetId = this.streetId;
            String building = this.building;
            String locality = this.locality;
            String flat = this.flat;
            Boolean edit = this.edit;
            String entrance = this.entrance;
            String floor = this.floor;
            String comment = this.comment;
            DeliveryConditions deliveryConditions = this.deliveryConditions;
            // Nullable values are preceded by a presence flag.
            if (id != null) {
                // Writes the flag 1 and then the value; for null only the flag 0 is written, so a
                // null id takes one int in the parcel and a set id takes two.
                parcel.writeInt(1);
                parcel.writeInt(id.intValue());
            } else {
                parcel.writeInt(0);
            }
            // Strings get no flag because Parcel.writeString records null itself and readString
            // returns it as null.
            parcel.writeString(street);
            if (streetId != null) {
                parcel.writeInt(1);
                parcel.writeInt(streetId.intValue());
            } else {
                parcel.writeInt(0);
            }
            parcel.writeString(building);
            parcel.writeString(locality);
            parcel.writeString(flat);
            // The three states become 0 for null, 1 then 0 for false, and 1 then 1 for true;
            // AddressCreator rebuilds the Boolean from the second int only when the first is
            // nonzero.
            if (edit != null) {
                parcel.writeInt(1);
                parcel.writeInt(edit.booleanValue() ? 1 : 0);
            } else {
                parcel.writeInt(0);
            }
            parcel.writeString(entrance);
            parcel.writeString(floor);
            parcel.writeString(comment);
            // Written with writeParcelable so that a null deliveryConditions also round-trips;
            // AddressCreator reads it back with DeliveryConditions' class loader.
            parcel.writeParcelable(deliveryConditions, flags);
        }
    }

    /**
     * A pickup point holding id, name and address, all three of which take part in equals,
     * hashCode, toString and parcelling.
     */
    public static final class PickupAddress implements AutoParcelable {
        /**
         * Must read id, name and address in the order writeToParcel writes them.
         */
        public static final Parcelable.Creator<PickupAddress> CREATOR = new ItemCreator();

        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("address")
        private String address;

        // Each set bit of mask replaces the corresponding argument with its default value.
        public PickupAddress(int id, String name, String address, int mask, DefaultConstructorMarker marker) {
            // Defaults are 0 for id and null for name and address; mask 4, for example, keeps the
            // given id and name and sets address to null, while mask 7 yields (0, null, null).
            this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : address);
        }

        public PickupAddress(int id, String name, String address) {
            this.id = id;
            this.name = name;
            this.address = address;
        }

        public final int getId() {
            return this.id;
        }

        /**
         * Passes mask 7, so every field takes its default, id 0 and name and address null, giving
         * the class a no-argument constructor.
         */
        public PickupAddress() {
            this(0, null, null, 7, null);
        }

        public final String getAddress() {
            return this.address;
        }

        public final int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof PickupAddress)) {
                    return false;
                }
                PickupAddress pickupAddress = (PickupAddress) obj;
                // Equal when the ids match and name and address are each equal or both null.
                return this.id == pickupAddress.id && Intrinsics.areEqual((Object) this.name, (Object) pickupAddress.name) && Intrinsics.areEqual((Object) this.address, (Object) pickupAddress.address);
            }
            return true;
        }

        public int hashCode() {
            // For id 1 with null name and address the result is (1 × 31 + 0) × 31 + 0 = 961.
            int result = this.id * 31;
            String name = this.name;
            int addressHash = 0;
            result = (result + (name != null ? name.hashCode() : 0)) * 31;
            String address = this.address;
            if (address != null) {
                addressHash = address.hashCode();
            }
            return result + addressHash;
        }

        public String toString() {
            return "PickupAddresses(id=" + this.id + ", name=" + this.name + ", address=" + this.address + ")";
        }

        public final void writeToParcel(Parcel parcel, int flags) {
            // The order id, name, address must match what CREATOR reads.
            parcel.writeInt(this.id);
            parcel.writeString(this.name);
            parcel.writeString(this.address);
        }
    }

    /**
     * Delivery terms attached to an Address: two int amounts and an optional denied string, with
     * the amounts defaulting to 0 and the string to null.
     */
    public static final class DeliveryConditions implements AutoParcelable {
        /**
         * DeliveryConditionsCreator reads freeFromSum, deliverySum and denied in writeToParcel's
         * order.
         */
        public static final Parcelable.Creator<DeliveryConditions> CREATOR = new DeliveryConditionsCreator();

        @SerializedName("free_from_sum")
        private int freeFromSum;

        @SerializedName("delivery_sum")
        private int deliverySum;

        @SerializedName("denied")
        private String denied;

        public DeliveryConditions() {
            // Mask 7 sets all three bits, so this builds (0, 0, null) through the masking
            // constructor.
            this(0, 0, null, 7, null);
        }

        public DeliveryConditions(int freeFromSum, int deliverySum, String denied) {
            this.freeFromSum = freeFromSum;
            this.deliverySum = deliverySum;
            this.denied = denied;
        }

        public final int getFreeFromSum() {
            return this.freeFromSum;
        }

        public final int getDeliverySum() {
            return this.deliverySum;
        }

        // Each set bit of mask replaces the corresponding argument with its default value.
        public DeliveryConditions(int freeFromSum, int deliverySum, String denied, int mask, DefaultConstructorMarker marker) {
            // Defaults are 0 for both sums and null for denied; mask 2, for example, keeps
            // freeFromSum and denied and sets deliverySum to 0.
            this((mask & 1) != 0 ? 0 : freeFromSum, (mask & 2) != 0 ? 0 : deliverySum, (mask & 4) != 0 ? null : denied);
        }

        public final String getDenied() {
            return this.denied;
        }

        // The same fields under the names the address tabs' rows read them by (AddressRecycleAdapter).
        public final String getDeniedReason() {
            return getDenied();
        }

        public final int getDeliveryPrice() {
            return getDeliverySum();
        }

        public final int getFreeDeliveryFrom() {
            return getFreeFromSum();
        }

        public final int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof DeliveryConditions)) {
                    return false;
                }
                DeliveryConditions deliveryConditions = (DeliveryConditions) obj;
                // The ints compare directly and denied through Intrinsics.areEqual, so two
                // conditions with equal sums and a null denied are equal.
                return this.freeFromSum == deliveryConditions.freeFromSum && this.deliverySum == deliveryConditions.deliverySum && Intrinsics.areEqual((Object) this.denied, (Object) deliveryConditions.denied);
            }
            return true;
        }

        public int hashCode() {
            // For freeFromSum 1000, deliverySum 200 and a null denied the result is (1000 × 31 +
            // 200) × 31 = 967200.
            int result = ((this.freeFromSum * 31) + this.deliverySum) * 31;
            String denied = this.denied;
            return result + (denied != null ? denied.hashCode() : 0);
        }

        public String toString() {
            return "DeliveryConditions(freeFromSum=" + this.freeFromSum + ", deliverySum=" + this.deliverySum + ", denied=" + this.denied + ")";
        }

        public final void writeToParcel(Parcel parcel, int flags) {
            // Two ints, then a nullable string; DeliveryConditionsCreator reads them back in
            // exactly this order, and Address.writeToParcel embeds this output through
            // writeParcelable.
            parcel.writeInt(this.freeFromSum);
            parcel.writeInt(this.deliverySum);
            parcel.writeString(this.denied);
        }
    }
}
