/*
 * Builds a uniqueId key from an extra id and a Positions item, and passes it to the query given to
 * a(...). increasePositionCount uses it only when its id is non-null.
 */
package com.talvonix.base.ui.catalog;

import b.h_2;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.ad;

final class PositionWithIdLambda extends b.d.b.g implements b.d.a.b_2 {

    final Long id;
    final Positions item;

    @Override
    public Object a(Object param1) {
        setUniqueId((ad) param1);
        return h_2.a;
    }


    // Filters the query by "<id> <position id> <position name>"
    public final void setUniqueId(ad<Positions> $receiver) {
        b.d.b.f.b($receiver, "$receiver");
        // Example: id 5 with an item whose id is 12 and name is Tea gives the key 5 12 Tea.
        $receiver.a("uniqueId", String.valueOf(id) + " " + item.getId() + " " + item.getName());
    }


    PositionWithIdLambda(Long id, Positions item) {
        super(1);
        this.id = id;
        this.item = item;
    }
}
