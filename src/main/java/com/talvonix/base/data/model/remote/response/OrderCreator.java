/*
 * Rebuilds UserProfile.Feedback values from a Parcel, including a nested RatingTitles parcelable,
 * and makes typed arrays for the framework.
 */
package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrderCreator implements Parcelable.Creator<UserProfile.Feedback> {
    @Override
    public final UserProfile.Feedback createFromParcel(Parcel parcel) {
        return parseOrder(parcel);
    }

    @Override
    public final UserProfile.Feedback[] newArray(int i) {
        return newOrderArray(i);
    }

    public final UserProfile.Feedback parseOrder(Parcel parcel) {
        int readInt = parcel.readInt();
        String readString = parcel.readString();
        // Any nonzero int counts as true.
        boolean z = parcel.readInt() != 0;
        String readString2 = parcel.readString();
        // Uses the class loader of RatingTitles so the nested type can be found during
        // unparceling. It is read last, after the second string.
        UserProfile.RatingTitles readParcelable = (UserProfile.RatingTitles) parcel.readParcelable(UserProfile.RatingTitles.class.getClassLoader());
        return new UserProfile.Feedback(readInt, readString, z, readString2, readParcelable);
    }

    public final UserProfile.Feedback[] newOrderArray(int i) {
        return new UserProfile.Feedback[i];
    }
}
