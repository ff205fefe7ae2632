/*
 * doOnNext step of getStreets that writes the received streets into Realm through SaveStreets, in
 * place of the old ones, before the response reaches the subscriber.
 */
package com.talvonix.base.data.common;

import com.talvonix.base.data.model.remote.response.StreetAddress;
import com.talvonix.base.data.model.remote.response.StreetsResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collection;
import com.vicpin.krealmextensions.RealmConfigStore;
import com.vicpin.krealmextensions.RealmConfigStoreKt;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

// Replaces the stored streets with the received ones.
final class StreetSaver<T> implements Consumer<StreetsResponse> {
    public static final StreetSaver INSTANCE = new StreetSaver<>();

    @Override
    public final void accept(StreetsResponse response) {
        // Deletion runs first, so a null street list, which throws just below, still leaves no
        // streets stored.
        RealmExtensionsKt.deleteAll((RealmModel) new StreetAddress());
        ArrayList<StreetAddress> streets = response.getStreets();
        if (streets == null) {
            throw new NullPointerException();
        }
        Collection collection = (Collection) streets;
        // An empty list only clears the table, because SaveStreets needs at least one element.
        if (collection.size() > 0) {
            RealmConfiguration configuration = RealmConfigStore.Companion.fetchConfiguration(StreetAddress.class);
            Realm realm;
            // Falls back to the default realm when none is configured for StreetAddress.
            if (configuration == null || (realm = RealmConfigStoreKt.realm(configuration)) == null) {
                realm = Realm.getDefaultInstance();
            }
            RealmExtensionsKt.transaction(realm, (Function1) new SaveStreets(collection));
        }
    }
}
