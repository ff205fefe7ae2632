/*
 * Rebuilds BankCard objects from a Parcel and makes typed arrays for the Parcelable framework.
 * Both interface methods delegate to the public helpers below.
 */
package com.talvonix.base.data.model.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class BankCardCreator implements Parcelable.Creator<BankCard> {
    @Override
    public final BankCard createFromParcel(Parcel parcel) {
        return parseBankCard(parcel);
    }

    @Override
    public final BankCard[] newArray(int i) {
        return newBankCardArray(i);
    }

    public final BankCard parseBankCard(Parcel parcel) {
        // Reads the id, then the pan, then the active int, matching the order in writeToParcel.
        // Java evaluates arguments left to right, which keeps the reads in sequence.
        return new BankCard(parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
    }

    public final BankCard[] newBankCardArray(int i) {
        return new BankCard[i];
    }
}
