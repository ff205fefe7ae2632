/*
 * Rebuilds AppConfig.AddressTypeHolder.AddressType values from a Parcel and makes typed arrays for
 * the Parcelable framework.
 */
package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsCreator implements Parcelable.Creator<AppConfig.AddressTypeHolder.AddressType> {
    @Override
    public final AppConfig.AddressTypeHolder.AddressType createFromParcel(Parcel parcel) {
        return parseFlags(parcel);
    }

    @Override
    public final AppConfig.AddressTypeHolder.AddressType[] newArray(int i) {
        return newFlagsArray(i);
    }

    public final AppConfig.AddressTypeHolder.AddressType parseFlags(Parcel parcel) {
        // Each nullable Boolean is stored as a presence int, followed by a value int only when
        // present. For example, ints 1,0 give false, while a single 0 gives null and consumes no
        // second int. Argument order fixes the read order.
        return new AppConfig.AddressTypeHolder.AddressType(parcel.readString(), parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
    }

    public final AppConfig.AddressTypeHolder.AddressType[] newFlagsArray(int i) {
        return new AppConfig.AddressTypeHolder.AddressType[i];
    }
}
