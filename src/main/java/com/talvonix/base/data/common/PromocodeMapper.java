/*
 * RxJava map step for getPromocodes. Each received promocode is looked up in Realm by id; when
 * found, it takes the quantity and newOrder flag from the first stored match through CopyPromocode
 * and is saved. The same list object is returned, mutated in place.
 */
package com.talvonix.base.data.common;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.util.ExtensionsKt;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;

// Carries the locally stored cart state over to the received promocodes and stores them.
final class PromocodeMapper<T, R> implements Function {
    public static final PromocodeMapper INSTANCE = new PromocodeMapper<>();

    @Override
    public Object apply(Object value) {
        return a((List) value);
    }

    public final List<Positions> a(List<Positions> promocodes) {
        Iterable<Positions> iterable = (Iterable) promocodes;
        Collection collection = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Positions promocode : iterable) {
            List savedPromocodes = RealmExtensionsKt.query((RealmModel) new Positions(), (Function1) new PositionIdFilter(promocode));
            // A promocode with no stored copy is left unsaved and keeps its received state.
            if (!savedPromocodes.isEmpty()) {
                ExtensionsKt.ifNotNull(CollectionsKt.first(savedPromocodes), (Function1) new CopyPromocode(promocode));
                RealmExtensionsKt.save((RealmModel) promocode);
            }
            collection.add(Unit.INSTANCE);
        }
        return promocodes;
    }
}
