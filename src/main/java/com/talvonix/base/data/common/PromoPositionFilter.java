package com.talvonix.base.data.common;

import b.d.b.g;
import b.h_2;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

final class PromoPositionFilter extends g implements b.d.a.b_2 {
    final Positions position;

    @Override
    public Object a(Object value) {
        a((RealmQuery) value);
        return h_2.a;
    }

    /**
     * Used for cached promo positions the received promo section dropped. It queries "id", with
     * the id boxed as Long.
     */
    public final void a(RealmQuery<Positions> query) {
        query.a("id", Long.valueOf(position.getId()));
    }

    PromoPositionFilter(Positions position) {
        super(1);
        this.position = position;
    }
}
