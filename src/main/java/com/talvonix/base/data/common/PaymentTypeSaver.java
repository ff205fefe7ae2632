package com.talvonix.base.data.common;

import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.data.model.remote.response.PaymentTypesResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collection;

// Replaces the stored payment types with the received ones.
final class PaymentTypeSaver<T, R> implements io.c.d.e_2 {
    public static final PaymentTypeSaver INSTANCE = new PaymentTypeSaver<>();

    @Override
    public Object a(Object value) {
        return a((PaymentTypesResponse) value);
    }

    /**
     * The first call runs for every response, before the null and size checks. After it, the
     * received list is handed on only when it has items. A null or empty list hands nothing on.
     * The response itself is returned unchanged.
     */
    public final PaymentTypesResponse a(PaymentTypesResponse response) {
        com.k.a.e_2.e((RealmModel) new PaymentType());
        ArrayList<PaymentType> paymentTypes = response.getPaymentTypes();
        if (paymentTypes != null) {
            Collection collection = (Collection) paymentTypes;
            if (collection.size() > 0) {
                RealmConfiguration configuration = com.k.a.b_2.a.a(PaymentType.class);
                Realm realm;
                if (configuration == null || (realm = com.k.a.c_2.a(configuration)) == null) {
                    realm = Realm.getDefaultInstance();
                }
                com.k.a.e_2.a(realm, (b.d.a.b_2) new SavePaymentTypes(collection));
            }
        }
        return response;
    }
}
