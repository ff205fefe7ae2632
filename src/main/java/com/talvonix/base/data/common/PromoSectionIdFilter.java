package com.talvonix.base.data.common;

import b.d.b.g;
import b.h_2;

import com.talvonix.base.data.model.remote.response.PromoSections;

import io.realm.RealmQuery;

final class PromoSectionIdFilter extends g implements b.d.a.b_2 {
    final PromoSections promoSection;

    @Override
    public Object a(Object value) {
        a((RealmQuery) value);
        return h_2.a;
    }

    /**
     * Used for every cached promo section after its merge, matched or not. It queries "id", with
     * the id boxed as Long.
     */
    public final void a(RealmQuery<PromoSections> query) {
        query.a("id", Long.valueOf(promoSection.getId()));
    }

    PromoSectionIdFilter(PromoSections promoSection) {
        super(1);
        this.promoSection = promoSection;
    }
}
