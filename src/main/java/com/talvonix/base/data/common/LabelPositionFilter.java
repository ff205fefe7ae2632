/*
 * Realm query filter matching Positions by id; during the label merge in getCatalog it deletes a
 * stored modification that the received label position lacks.
 */
package com.talvonix.base.data.common;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;
import kotlin.jvm.functions.Function1;

final class LabelPositionFilter extends Lambda implements Function1 {
    final Positions position;

    @Override
    public Object invoke(Object value) {
        a((RealmQuery) value);
        return Unit.INSTANCE;
    }

    public final void a(RealmQuery<Positions> query) {
        // The id is passed to equalTo as a Long.
        query.equalTo("id", Long.valueOf(position.getId()));
    }

    LabelPositionFilter(Positions position) {
        super(1);
        this.position = position;
    }
}
