/*
 * Query lambda bound to one position, used by ChildPositionsLinker: its a method passes the field
 * name parentId and that position's id to query.a, then returns h_2.a.
 */
package com.talvonix.base.ui.catalog2;

import b.h_2;

import b.d.a.b_2;
import b.d.b.f;
import b.d.b.g;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.ad;

/*default*/ final class FindChildPositionsQuery extends g implements b_2 {
    /**
     * Kept from construction; its id is read each time the lambda runs.
     */
    final Positions item;

    @Override
    public Object a(Object obj1) {
        whereParentId((ad) obj1);
        return h_2.a;
    }

    public final void whereParentId(ad<Positions> query) {
        f.b(query, "$receiver");
        query.a( "parentId", Long.valueOf(item.getId()));
    }

    FindChildPositionsQuery(Positions item) {
        super(1);
        this.item = item;
    }
}
