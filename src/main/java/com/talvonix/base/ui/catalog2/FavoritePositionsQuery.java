/*
 * Singleton one-argument Kotlin lambda that narrows a Realm query on Positions to rows whose
 * favorite field equals true and returns Unit, so it can be passed to the krealm query helpers.
 */
package com.talvonix.base.ui.catalog2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

/*default*/ final class FavoritePositionsQuery extends Lambda implements Function1 {
    public static final FavoritePositionsQuery INSTANCE;

    @Override
    public Object invoke(Object obj1) {
        whereFavorite((RealmQuery) obj1);
        return Unit.INSTANCE;
    }

    public final void whereFavorite(RealmQuery<Positions> query) {
        Intrinsics.checkParameterIsNotNull(query, "$receiver");
        query.equalTo( "favorite", Boolean.valueOf(true));
    }

    FavoritePositionsQuery() {
        // Arity 1 matches the single query receiver that invoke takes.
        super(1);
    }

    static {
        INSTANCE = new FavoritePositionsQuery();
    }
}
