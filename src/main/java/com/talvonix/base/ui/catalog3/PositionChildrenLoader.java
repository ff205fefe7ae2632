/*
 * Fills each position's modifications with the stored positions whose parentId equals that
 * position's id, then returns the same list it received. The items are changed in place rather
 * than copied, and one database query runs per position.
 */
package com.talvonix.base.ui.catalog3;

import com.talvonix.base.data.model.remote.response.Positions;

import io.reactivex.functions.Function;
import io.realm.RealmList;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PositionChildrenLoader<T, R>
implements Function {
    public static final PositionChildrenLoader INSTANCE = new PositionChildrenLoader();

    PositionChildrenLoader() {
    }

    @Override
    public Object apply(Object object) {
        return this.loadChildren((List) object);
    }

    public final List<Positions> loadChildren(List<Positions> list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        Iterator<Positions> iterator = list.iterator();
        while (iterator.hasNext()) {
            Positions positions = iterator.next();
            // A fresh list is built per position, so earlier modifications are replaced rather
            // than appended to, and a position without children ends up with an empty list.
            RealmList<Positions> modifications = new RealmList<Positions>();
            Iterator<Positions> iterator2 = ((Iterable<Positions>) com.vicpin.krealmextensions.RealmExtensionsKt.query(new Positions(), new PositionParentIdQuery(positions))).iterator();
            while ( iterator2.hasNext() ) {
                Positions positions2 = iterator2.next();
                modifications.add(positions2);
            }
            positions.setModifications(modifications);
        }
        return list;
    }
}
