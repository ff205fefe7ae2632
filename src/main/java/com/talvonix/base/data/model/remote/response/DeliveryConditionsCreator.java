/*
 * Rebuilds UserProfile.DeliveryConditions from a Parcel by reading freeFromSum, deliverySum and
 * denied in the order DeliveryConditions.writeToParcel writes them; the untyped Creator methods
 * delegate to the typed ones.
 */
package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeliveryConditionsCreator implements Parcelable.Creator {
    public final UserProfile.DeliveryConditions createDeliveryConditions(Parcel parcel) {
        // Java evaluates arguments left to right, so the first readInt becomes freeFromSum and the
        // second deliverySum.
        return new UserProfile.DeliveryConditions(parcel.readInt(), parcel.readInt(), parcel.readString());
    }

    public final UserProfile.DeliveryConditions[] newDeliveryConditionsArray(int size) {
        return new UserProfile.DeliveryConditions[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createDeliveryConditions(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newDeliveryConditionsArray(size);
    }
}
