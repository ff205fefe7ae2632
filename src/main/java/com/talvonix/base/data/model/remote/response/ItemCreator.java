/*
 * Rebuilds UserProfile.PickupAddress values from a Parcel, delegating both Creator methods to
 * public helpers.
 */
package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemCreator implements Parcelable.Creator<UserProfile.PickupAddress> {
    @Override
    public final UserProfile.PickupAddress createFromParcel(Parcel parcel) {
        return parseItem(parcel);
    }

    @Override
    public final UserProfile.PickupAddress[] newArray(int i) {
        return newItemArray(i);
    }

    public final UserProfile.PickupAddress parseItem(Parcel parcel) {
        // Reads one int and then two strings, in that order. The writer must emit them the same
        // way, or every later field shifts.
        return new UserProfile.PickupAddress(parcel.readInt(), parcel.readString(), parcel.readString());
    }

    public final UserProfile.PickupAddress[] newItemArray(int i) {
        return new UserProfile.PickupAddress[i];
    }
}
