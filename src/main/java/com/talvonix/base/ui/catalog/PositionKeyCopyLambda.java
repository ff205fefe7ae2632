/*
 * Builds a uniqueId key from a Positions item and passes it to the query given to a(...).
 * setPositionChecked uses it to find the record whose favorite flag it sets.
 */
package com.talvonix.base.ui.catalog;

import b.h_2;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.ad;

final class PositionKeyCopyLambda extends b.d.b.g implements b.d.a.b_2 {

    final Positions item;

    @Override
    public Object a(Object param1) {
        setUniqueId((ad) param1);
        return h_2.a;
    }


    // Filters the query by "<position id> <position name>"
    public final void setUniqueId(ad<Positions> $receiver) {
        b.d.b.f.b($receiver, "$receiver");
        // Example: an item with id 12 and name Tea gives the key 12 Tea.
        $receiver.a("uniqueId", item.getId() + " " + item.getName());
    }


    PositionKeyCopyLambda(Positions item) {
        super(1);
        this.item = item;
    }
}
