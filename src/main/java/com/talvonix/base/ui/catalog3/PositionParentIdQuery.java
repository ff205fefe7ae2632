/*
 * Restricts a Realm query on positions to rows whose parentId equals the id of the captured
 * position, which selects that position's children.
 */
package com.talvonix.base.ui.catalog3;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PositionParentIdQuery
extends Lambda
implements Function1 {
    /**
     * Only its id is read, and only when the filter is applied, not when this object is built.
     */
    final Positions $item;

    public final void applyParentIdFilter(RealmQuery<Positions> $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.equalTo("parentId", Long.valueOf(this.$item.getId()));
    }

    @Override
    public Object invoke(Object object) {
        this.applyParentIdFilter((RealmQuery) object);
        return Unit.INSTANCE;
    }

    PositionParentIdQuery(Positions positions) {
        super(1);
        this.$item = positions;
    }
}
