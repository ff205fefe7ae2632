/*
 * Shared, stateless Realm query filter passed to RealmExtensionsKt.query by
 * CatalogPresenter.recalculateBalance. invoke adds an equalTo condition, so only Positions rows
 * with newOrder true are returned.
 */
package com.talvonix.base.ui.catalog.bucket;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Restricts a query to positions that belong to the new order. */
final class NewOrderQuery extends Lambda
        implements Function1 {
    public static final NewOrderQuery INSTANCE = new NewOrderQuery();

    @Override
    public Object invoke(Object o) {
        queryNewOrder((RealmQuery) o);
        return Unit.INSTANCE;
    }

    public final void queryNewOrder(RealmQuery<Positions> query) {
        Intrinsics.checkParameterIsNotNull(query, "$receiver");
        // The string must match the Realm field name; renaming the field makes this condition fail
        // at run time.
        query.equalTo("newOrder", Boolean.valueOf(true));
    }

    NewOrderQuery() {
        super(1);
    }
}
