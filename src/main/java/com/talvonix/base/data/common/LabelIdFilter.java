/*
 * Realm query filter matching Labels by the held label's id; getCatalog uses it to delete a stored
 * label that the received catalog no longer contains.
 */
package com.talvonix.base.data.common;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.talvonix.base.data.model.remote.response.Labels;

import io.realm.RealmQuery;
import kotlin.jvm.functions.Function1;

final class LabelIdFilter extends Lambda implements Function1 {
    final Labels label;

    @Override
    public Object invoke(Object value) {
        a((RealmQuery) value);
        return Unit.INSTANCE;
    }

    public final void a(RealmQuery<Labels> query) {
        // The id is passed to equalTo as a Long.
        query.equalTo("id", Long.valueOf(label.getId()));
    }

    LabelIdFilter(Labels label) {
        super(1);
        this.label = label;
    }
}
