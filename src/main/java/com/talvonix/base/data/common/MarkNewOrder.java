package com.talvonix.base.data.common;

import b.d.b.g;
import b.h_2;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

// Matches the positions flagged as part of a new order.
final class MarkNewOrder extends g implements b.d.a.b_2 {
    public static final MarkNewOrder INSTANCE = new MarkNewOrder();

    @Override
    public Object a(Object value) {
        a((RealmQuery) value);
        return h_2.a;
    }

    public final void a(RealmQuery<Positions> query) {
        // Uses the literal field name "newOrder"; renaming that field on Positions has to be
        // mirrored here.
        query.a("newOrder", Boolean.valueOf(true));
    }

    MarkNewOrder() {
        super(1);
    }
}
