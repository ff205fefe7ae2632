/*
 * Realm query filter matching Sections by the held section's id; getCatalog uses it to delete a
 * stored section that the received catalog no longer contains.
 */
package com.talvonix.base.data.common;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.talvonix.base.data.model.remote.response.Sections;

import io.realm.RealmQuery;
import kotlin.jvm.functions.Function1;

final class SectionIdFilter extends Lambda implements Function1 {
    final Sections section;

    @Override
    public Object invoke(Object value) {
        a((RealmQuery) value);
        return Unit.INSTANCE;
    }

    public final void a(RealmQuery<Sections> query) {
        // The id is passed to equalTo as a Long.
        query.equalTo("id", Long.valueOf(section.getId()));
    }

    SectionIdFilter(Sections section) {
        super(1);
        this.section = section;
    }
}
