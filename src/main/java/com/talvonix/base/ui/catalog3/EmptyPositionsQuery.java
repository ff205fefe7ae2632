/*
 * Query builder that adds no conditions to a Realm query on positions, so the query it is handed
 * matches every stored position; one shared INSTANCE is used because it holds no state.
 */
package com.talvonix.base.ui.catalog3;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyPositionsQuery
extends Lambda
implements Function1 {
    public static final EmptyPositionsQuery INSTANCE;

    static {
        EmptyPositionsQuery emptyPositionsQuery;
        INSTANCE = emptyPositionsQuery = new EmptyPositionsQuery();
    }

    EmptyPositionsQuery() {
        super(1);
    }

    public final void applyNoFilter(RealmQuery<Positions> $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    }

    @Override
    public Object invoke(Object object) {
        // Unit is returned because callers treat this as a one-argument function.
        this.applyNoFilter((RealmQuery) object);
        return Unit.INSTANCE;
    }
}
