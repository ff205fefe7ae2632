package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsCreator implements Parcelable.Creator<SettingsResponse.DeliverySettings.DeliveryOption> {
    @Override
    public final SettingsResponse.DeliverySettings.DeliveryOption createFromParcel(Parcel parcel) {
        return parseFlags(parcel);
    }

    @Override
    public final SettingsResponse.DeliverySettings.DeliveryOption[] newArray(int i) {
        return newFlagsArray(i);
    }

    public final SettingsResponse.DeliverySettings.DeliveryOption parseFlags(Parcel parcel) {
        // Each Boolean is stored as a presence int, followed by its value int only when nonzero. A
        // zero presence int yields null and no second int is read.
        return new SettingsResponse.DeliverySettings.DeliveryOption(parcel.readString(), parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
    }

    public final SettingsResponse.DeliverySettings.DeliveryOption[] newFlagsArray(int i) {
        return new SettingsResponse.DeliverySettings.DeliveryOption[i];
    }
}
