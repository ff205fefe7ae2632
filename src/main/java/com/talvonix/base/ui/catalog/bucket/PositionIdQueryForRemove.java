/*
 * Realm query filter built around one Positions item and passed to queryFirst by
 * CatalogPresenter.removeFromBucket. invoke narrows the query to rows whose id equals the item's
 * id, so the stored row's quantity is the one decremented.
 */
package com.talvonix.base.ui.catalog.bucket;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Restricts a query to the stored position with the same id. */
final class PositionIdQueryForRemove extends Lambda
        implements Function1 {
    final Positions position;

    @Override
    public Object invoke(Object o) {
        queryById((RealmQuery) o);
        return Unit.INSTANCE;
    }

    public final void queryById(RealmQuery<Positions> query) {
        Intrinsics.checkParameterIsNotNull(query, "$receiver");
        // The id is read when the query runs. When no row has this id, queryFirst finds none and
        // the presenter changes nothing.
        query.equalTo("id", Long.valueOf(this.position.getId()));
    }

    PositionIdQueryForRemove(Positions positions) {
        super(1);
        this.position = positions;
    }
}
