/*
 * Rebuilds UserProfile.Address objects from a Parcel, reading each value in exactly the order
 * Address.writeToParcel writes it. The typed createAddress and newAddressArray do the work, and
 * the untyped Creator methods only delegate to them.
 */
package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class AddressCreator implements Parcelable.Creator {
    public final UserProfile.Address createAddress(Parcel parcel) {
        // A nullable Integer takes one flag int and, only when that flag is nonzero, a second int
        // holding the value; for a null id the next read is already the street string.
        Integer id = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
        String street = parcel.readString();
        Integer streetId = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
        String building = parcel.readString();
        String locality = parcel.readString();
        String flat = parcel.readString();
        // For edit the flag comes first, then the value as 1 or 0, so null, false and true stay
        // three distinct results.
        Boolean edit = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
        String entrance = parcel.readString();
        String floor = parcel.readString();
        String comment = parcel.readString();
        return new UserProfile.Address(id, street, streetId, building, locality, flat, edit, entrance, floor, comment, (UserProfile.DeliveryConditions) parcel.readParcelable(UserProfile.DeliveryConditions.class.getClassLoader()));
    }

    public final UserProfile.Address[] newAddressArray(int size) {
        return new UserProfile.Address[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createAddress(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newAddressArray(size);
    }
}
