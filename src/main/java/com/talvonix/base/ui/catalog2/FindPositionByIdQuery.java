/*
 * Query lambda bound to one position that passes the field name id and the position's id to
 * query.a, returning h_2.a.
 */
package com.talvonix.base.ui.catalog2;

import b.h_2;

import b.d.a.b_2;
import b.d.b.f;
import b.d.b.g;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.ad;

/*default*/ final class FindPositionByIdQuery extends g implements b_2 {
    final Positions item;

    /**
     * invoke
     *
     * @see ad#a(String, Long)
     */
    @Override
    public Object a(Object obj1) {
        whereId((ad)obj1);
        return h_2.a;
    }

    /**
     * whereId
     *
     * @see ad#a(String, Long)
     */
    public final void whereId(ad<Positions> query) {
        f.b(query, "$receiver");
        // The item's id is read when the lambda runs, not when it is built.
        query.a("id", Long.valueOf(item.getId()));
    }

    FindPositionByIdQuery(Positions item) {
        super(1);
        this.item = item;
    }
}
