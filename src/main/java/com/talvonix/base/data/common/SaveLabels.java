package com.talvonix.base.data.common;

import b.d.b.g;
import b.h_2;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.Collection;

/**
 * Callers create this only with a non-empty label list, because one item is read before the loop.
 * Each item takes one of two Realm calls chosen by a per-item check.
 */
public final class SaveLabels extends g implements b.d.a.b_2 {
    final Collection items;

    public final void a(Realm realm) {
        if (com.k.a.e_2.f((RealmModel) b.a.g.a((Iterable) items))) {
            com.k.a.e_2.a(items, realm);
        }
        for (RealmModel model : (Collection<RealmModel>) items) {
            if (com.k.a.e_2.a(model, realm)) {
                realm.b(model);
                continue;
            }
            realm.a(model);
        }
    }

    public SaveLabels(Collection collection) {
        super(1);
        items = collection;
    }

    @Override
    public Object a(Object value) {
        a((Realm) value);
        return h_2.a;
    }
}
