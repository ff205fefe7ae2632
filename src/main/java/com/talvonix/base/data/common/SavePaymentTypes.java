/*
 * Transaction body that PaymentTypeSaver hands to RealmExtensionsKt.transaction to write the
 * received payment types. Primary keys are initialised first when the model type auto-increments,
 * then each model is inserted or updated.
 */
package com.talvonix.base.data.common;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.Collection;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SavePaymentTypes extends Lambda implements Function1 {
    final Collection items;

    public final void a(Realm realm) {
        // Reads the first element, so the collection must be non-empty, or NoSuchElementException
        // is thrown. The auto-increment check on that element applies to the whole collection.
        if (RealmExtensionsKt.isAutoIncrementPK((RealmModel) CollectionsKt.first((Iterable) items))) {
            RealmExtensionsKt.initPk(items, realm);
        }
        for (RealmModel model : (Collection<RealmModel>) items) {
            // Models with a primary key are upserted with copyToRealmOrUpdate; others are inserted
            // as new rows.
            if (RealmExtensionsKt.hasPrimaryKey(model, realm)) {
                realm.copyToRealmOrUpdate(model);
                continue;
            }
            realm.copyToRealm(model);
        }
    }

    public SavePaymentTypes(Collection collection) {
        super(1);
        items = collection;
    }

    @Override
    public Object invoke(Object value) {
        a((Realm) value);
        return Unit.INSTANCE;
    }
}
