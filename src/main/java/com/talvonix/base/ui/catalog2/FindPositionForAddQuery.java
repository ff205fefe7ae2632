/*
 * Query lambda bound to one position: a passes the field name id and the position's id to query.a
 * and returns h_2.a.
 */
package com.talvonix.base.ui.catalog2;

import b.h_2;

import b.d.a.b_2;
import b.d.b.f;
import b.d.b.g;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.ad;

/*default*/ final class FindPositionForAddQuery extends g implements b_2 {
    final Positions item;

    @Override
    public Object a(Object obj1) {
        whereId((ad) obj1);
        return h_2.a;
    }

    public final void whereId(ad<Positions> query) {
        f.b(query, "$receiver");
        query.a("id", Long.valueOf(item.getId()));
    }

    FindPositionForAddQuery(Positions item) {
        super(1);
        this.item = item;
    }
}
