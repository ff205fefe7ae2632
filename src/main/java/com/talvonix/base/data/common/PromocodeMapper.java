package com.talvonix.base.data.common;

import b.a.g;
import b.h_2;

import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.util.Extensions;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Carries the locally stored cart state over to the received promocodes and stores them.
final class PromocodeMapper<T, R> implements io.c.d.e_2 {
    public static final PromocodeMapper INSTANCE = new PromocodeMapper<>();

    @Override
    public Object a(Object value) {
        return a((List) value);
    }

    public final List<Positions> a(List<Positions> promocodes) {
        Iterable<Positions> iterable = (Iterable) promocodes;
        Collection collection = (Collection) new ArrayList<>(g.a(iterable, 10));
        for (Positions promocode : iterable) {
            // Looks up stored positions by the received promocode's id. Only promocodes found
            // there get the stored state and are handed on; the others are returned untouched. The
            // same list is returned.
            List savedPromocodes = com.k.a.e_2.a((RealmModel) new Positions(), (b.d.a.b_2) new PositionIdFilter(promocode));
            if (!savedPromocodes.isEmpty()) {
                Extensions.ifNotNull(g.c(savedPromocodes), (b.d.a.b_2) new CopyPromocode(promocode));
                com.k.a.e_2.d((RealmModel) promocode);
            }
            collection.add(h_2.a);
        }
        return promocodes;
    }
}
