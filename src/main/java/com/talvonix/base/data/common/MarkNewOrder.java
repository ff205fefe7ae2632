/*
 * Single stateless query filter that clearCart passes to query, so only positions with newOrder
 * set to true get their quantity and flag reset.
 */
package com.talvonix.base.data.common;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;
import kotlin.jvm.functions.Function1;

// Matches the positions flagged as part of a new order.
final class MarkNewOrder extends Lambda implements Function1 {
    public static final MarkNewOrder INSTANCE = new MarkNewOrder();

    @Override
    public Object invoke(Object value) {
        a((RealmQuery) value);
        return Unit.INSTANCE;
    }

    public final void a(RealmQuery<Positions> query) {
        // The value is boxed as Boolean to select the matching equalTo overload.
        query.equalTo("newOrder", Boolean.valueOf(true));
    }

    MarkNewOrder() {
        super(1);
    }
}
