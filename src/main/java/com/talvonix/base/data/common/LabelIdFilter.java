package com.talvonix.base.data.common;

import b.d.b.g;
import b.h_2;

import com.talvonix.base.data.model.remote.response.Labels;

import io.realm.RealmQuery;

final class LabelIdFilter extends g implements b.d.a.b_2 {
    final Labels label;

    @Override
    public Object a(Object value) {
        a((RealmQuery) value);
        return h_2.a;
    }

    /**
     * Used for every cached label after its merge, matched or not. It queries "id", boxed as Long.
     */
    public final void a(RealmQuery<Labels> query) {
        query.a("id", Long.valueOf(label.getId()));
    }

    LabelIdFilter(Labels label) {
        super(1);
        this.label = label;
    }
}
