package com.talvonix.base.data.common;

import b.d.b.g;
import b.h_2;

import com.talvonix.base.data.model.remote.response.Sections;

import io.realm.RealmQuery;

final class SectionIdFilter extends g implements b.d.a.b_2 {
    final Sections section;

    @Override
    public Object a(Object value) {
        a((RealmQuery) value);
        return h_2.a;
    }

    /**
     * Used for every cached section after its merge, matched or not. It queries "id", with the id
     * boxed as Long.
     */
    public final void a(RealmQuery<Sections> query) {
        query.a("id", Long.valueOf(section.getId()));
    }

    SectionIdFilter(Sections section) {
        super(1);
        this.section = section;
    }
}
