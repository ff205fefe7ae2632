package com.talvonix.base.data.common;

import b.d.b.g;
import b.h_2;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

final class PositionIdFilter extends g implements b.d.a.b_2 {
    final Positions position;

    @Override
    public Object a(Object value) {
        a((RealmQuery) value);
        return h_2.a;
    }

    /**
     * Used by PromocodeMapper to find the stored copy of a received promocode. It queries "id",
     * with the id boxed as Long.
     */
    public final void a(RealmQuery<Positions> query) {
        query.a("id", Long.valueOf(position.getId()));
    }

    PositionIdFilter(Positions position) {
        super(1);
        this.position = position;
    }
}
