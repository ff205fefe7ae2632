/*
 * Kotlin-style one-argument lambda that narrows a Realm query over StreetAddress to an exact
 * street match; AddAddressPresenter.addAddress uses it.
 */
package com.talvonix.base.ui.checkout.address.add;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.talvonix.base.data.model.remote.response.StreetAddress;

import io.realm.RealmQuery;

// Filters the stored street addresses by street name
final class StreetSetter extends Lambda implements Function1 {
    final String street;

    @Override
    public Object invoke(Object o) {
        a((RealmQuery) o);
        return Unit.INSTANCE;
    }

    public final void a(RealmQuery<StreetAddress> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Uses exact equality on the street field, so the stored text must match what was typed.
        receiver.equalTo("street", this.street);
    }

    StreetSetter(String str) {
        super(1);
        this.street = str;
    }
}
