package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsCreator implements Parcelable.Creator<AppConfig.AddressTypeHolder.Options> {
    @Override
    public final AppConfig.AddressTypeHolder.Options createFromParcel(Parcel parcel) {
        return parseFlags(parcel);
    }

    @Override
    public final AppConfig.AddressTypeHolder.Options[] newArray(int i) {
        return newFlagsArray(i);
    }

    public final AppConfig.AddressTypeHolder.Options parseFlags(Parcel parcel) {
        // Each Boolean is stored as a presence int, followed by its value int only when nonzero. A
        // zero presence int yields null and no second int is read.
        return new AppConfig.AddressTypeHolder.Options(parcel.readString(), parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
    }

    public final AppConfig.AddressTypeHolder.Options[] newFlagsArray(int i) {
        return new AppConfig.AddressTypeHolder.Options[i];
    }
}
