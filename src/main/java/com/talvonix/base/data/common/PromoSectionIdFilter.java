/*
 * Realm query filter matching PromoSections by the held promo section's id; getCatalog uses it to
 * delete a stored promo section that the received catalog no longer contains.
 */
package com.talvonix.base.data.common;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.talvonix.base.data.model.remote.response.PromoSections;

import io.realm.RealmQuery;
import kotlin.jvm.functions.Function1;

final class PromoSectionIdFilter extends Lambda implements Function1 {
    final PromoSections promoSection;

    @Override
    public Object invoke(Object value) {
        a((RealmQuery) value);
        return Unit.INSTANCE;
    }

    public final void a(RealmQuery<PromoSections> query) {
        // The id is passed to equalTo as a Long.
        query.equalTo("id", Long.valueOf(promoSection.getId()));
    }

    PromoSectionIdFilter(PromoSections promoSection) {
        super(1);
        this.promoSection = promoSection;
    }
}
