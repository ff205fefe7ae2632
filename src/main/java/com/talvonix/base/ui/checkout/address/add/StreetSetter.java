package com.talvonix.base.ui.checkout.address.add;

import b.Unit;
import b.d.a.Function1;
import b.d.b.Intrinsics;
import b.d.b.Lambda;

import com.talvonix.base.data.model.remote.response.StreetAddress;

import io.realm.RealmQuery;

// Filters the stored street addresses by street name
final class StreetSetter extends Lambda implements Function1 {
    final String street;

    /**
     * The argument is cast to RealmQuery, so any other type throws ClassCastException.
     */
    @Override
    public Object a(Object o) {
        a((RealmQuery) o);
        return Unit.a;
    }

    public final void a(RealmQuery<StreetAddress> receiver) {
        Intrinsics.b(receiver, "$receiver");
        receiver.a("street", this.street);
    }

    /**
     * The street name is fixed per instance. The arity of 1 matches the single query argument.
     */
    StreetSetter(String str) {
        super(1);
        this.street = str;
    }
}
