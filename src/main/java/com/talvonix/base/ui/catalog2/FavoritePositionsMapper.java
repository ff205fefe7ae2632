/*
 * Stateless singleton used in flatMap by loadCatalog: it checks that the catalog response is
 * non-null, then ignores its content and emits a single Observable item holding every stored
 * Positions row whose favorite flag is true, queried through FavoritePositionsQuery.
 */
package com.talvonix.base.ui.catalog2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.Positions;

import io.reactivex.Observable;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.List;

/*default*/ final class FavoritePositionsMapper <T, R> implements io.reactivex.functions.Function {
    public static final FavoritePositionsMapper INSTANCE;

    @Override
    public Object apply(Object obj1) {
        return toFavorites((MenuPositionResponse) obj1);
    }

    public final Observable<List<Positions>> toFavorites(MenuPositionResponse value) {
        Intrinsics.checkParameterIsNotNull(value, "it");
        // Observable.just runs the query at once when apply is called, not when the Observable is
        // subscribed.
        return Observable.just(RealmExtensionsKt.query(new Positions(), (Function1) FavoritePositionsQuery.INSTANCE));
    }

    FavoritePositionsMapper() { }

    static {
        INSTANCE = new FavoritePositionsMapper();
    }
}
