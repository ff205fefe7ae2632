/*
 * Models a bank card with an id, a number and an active flag, read from JSON and passed between
 * Android components as a Parcel. writeToParcel writes the fields in the same order that
 * BankCardCreator reads them back.
 */
package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.mironov.smuggler.AutoParcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BankCard implements AutoParcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("pan")
    private String pan;
    /**
     * Has no serialized name, so Gson maps it by its field name "active". It is also the only
     * field with a setter.
     */
    private boolean active;
    public static final Parcelable.Creator<BankCard> CREATOR = new BankCardCreator();

    public BankCard(int id, String pan, boolean active) {
        // Throws on a null pan, so every path that builds a card needs a non-null number,
        // including rebuilding one from a parcel.
        Intrinsics.checkParameterIsNotNull(pan, "pan");
        this.id = id;
        this.pan = pan;
        this.active = active;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPan() {
        return this.pan;
    }

    // Applies the default value for "active" when its bit is set in mask.
    public BankCard(int id, String pan, boolean active, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 makes active false whatever was passed, and mask 0 keeps the argument.
        // Bits 1 and 2 change nothing here.
        this(id, pan, (mask & 4) != 0 ? false : active);
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.pan);
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(this.active ? 1 : 0);
    }
}
