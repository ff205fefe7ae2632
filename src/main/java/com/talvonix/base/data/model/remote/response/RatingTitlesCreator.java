package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds UserProfile.RatingTitles from a parcel, reading the three strings in the order
 * RatingTitles.writeToParcel writes them: operator, courier, workshop.
 */
public final class RatingTitlesCreator implements Parcelable.Creator<UserProfile.RatingTitles> {
    @Override
    public final UserProfile.RatingTitles createFromParcel(Parcel parcel) {
        return new UserProfile.RatingTitles(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final UserProfile.RatingTitles[] newArray(int size) {
        return new UserProfile.RatingTitles[size];
    }
}
