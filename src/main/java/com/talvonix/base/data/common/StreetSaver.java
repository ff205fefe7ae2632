package com.talvonix.base.data.common;

import com.talvonix.base.data.model.remote.response.StreetAddress;
import com.talvonix.base.data.model.remote.response.StreetsResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collection;

// Replaces the stored streets with the received ones.
final class StreetSaver<T> implements io.c.d.d_2<StreetsResponse> {
    public static final StreetSaver INSTANCE = new StreetSaver<>();

    @Override
    public final void a(StreetsResponse response) {
        // This call runs before the null check. A response without a street list therefore throws
        // NullPointerException only after it has run. An empty list hands nothing on.
        com.k.a.e_2.e((RealmModel) new StreetAddress());
        ArrayList<StreetAddress> streets = response.getStreets();
        if (streets == null) {
            throw new NullPointerException();
        }
        Collection collection = (Collection) streets;
        if (collection.size() > 0) {
            RealmConfiguration configuration = com.k.a.b_2.a.a(StreetAddress.class);
            Realm realm;
            if (configuration == null || (realm = com.k.a.c_2.a(configuration)) == null) {
                realm = Realm.getDefaultInstance();
            }
            com.k.a.e_2.a(realm, (b.d.a.b_2) new SaveStreets(collection));
        }
    }
}
