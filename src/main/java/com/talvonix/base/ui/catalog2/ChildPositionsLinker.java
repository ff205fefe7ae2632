/*
 * Stateless singleton that fills each position's modifications with its child positions, run as
 * the a function on a list.
 */
package com.talvonix.base.ui.catalog2;

import b.d.a.b_2;
import b.d.b.f;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.x;
import io.realm.z;

import java.util.List;

final class ChildPositionsLinker<T, R> implements io.c.d.e_2 {
    public static final ChildPositionsLinker INSTANCE;

    @Override
    public Object a(Object obj1) {
        return linkChildren((List) obj1);
    }

    public final List<Positions> linkChildren(List<? extends Positions> value) {
        f.b(value, "it");
        for ( Positions item : value ) {
            x<Positions> dataTemp = new x<>();

            // Rows returned by com.k.a.e_2.a for a FindChildPositionsQuery on this item are copied
            // into a new x list, which replaces the item's modifications.
            for ( Object element : (Iterable) com.k.a.e_2.a( (z) new Positions(), (b_2) new FindChildPositionsQuery(item))) {
                dataTemp.add((Positions) element);

            }

            item.setModifications(dataTemp);
        }

        // The input list is changed in place and returned as the same object.
        return (List<Positions>) value;
    }

    ChildPositionsLinker() { }

    static {
        INSTANCE = new ChildPositionsLinker();
    }
}
