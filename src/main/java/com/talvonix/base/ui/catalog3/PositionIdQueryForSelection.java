/*
 * Restricts a Realm query on positions to rows whose id equals the id of the captured position, so
 * the stored copy whose favourite flag changes can be looked up.
 */
package com.talvonix.base.ui.catalog3;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PositionIdQueryForSelection
extends Lambda
implements Function1 {
    /**
     * Only its id is read, and only when the filter is applied, not when this object is built.
     */
    final Positions $item;

    public final void applyIdFilter(RealmQuery<Positions> $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.equalTo("id", Long.valueOf(this.$item.getId()));
    }

    @Override
    public Object invoke(Object object) {
        this.applyIdFilter((RealmQuery) object);
        return Unit.INSTANCE;
    }

    public PositionIdQueryForSelection(Positions positions) {
        super(1);
        this.$item = positions;
    }
}
