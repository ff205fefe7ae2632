/*
 * Used by getPaymentTypes as an RxJava map step. It wipes the PaymentType records in Realm, writes
 * the received list through SavePaymentTypes, and passes the response on unchanged, so the
 * subscriber sees what the server sent.
 */
package com.talvonix.base.data.common;

import com.talvonix.base.data.model.remote.response.PaymentType;
import com.talvonix.base.data.model.remote.response.PaymentTypesResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collection;
import com.vicpin.krealmextensions.RealmConfigStore;
import com.vicpin.krealmextensions.RealmConfigStoreKt;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;

// Replaces the stored payment types with the received ones.
final class PaymentTypeSaver<T, R> implements Function {
    public static final PaymentTypeSaver INSTANCE = new PaymentTypeSaver<>();

    @Override
    public Object apply(Object value) {
        return a((PaymentTypesResponse) value);
    }

    public final PaymentTypesResponse a(PaymentTypesResponse response) {
        // Deletion runs first and unconditionally, so a null or empty list leaves no payment types
        // stored.
        RealmExtensionsKt.deleteAll((RealmModel) new PaymentType());
        ArrayList<PaymentType> paymentTypes = response.getPaymentTypes();
        if (paymentTypes != null) {
            Collection collection = (Collection) paymentTypes;
            // The size check matters because SavePaymentTypes reads the first element.
            if (collection.size() > 0) {
                RealmConfiguration configuration = RealmConfigStore.Companion.fetchConfiguration(PaymentType.class);
                Realm realm;
                // Falls back to the default realm when none is configured for PaymentType.
                if (configuration == null || (realm = RealmConfigStoreKt.realm(configuration)) == null) {
                    realm = Realm.getDefaultInstance();
                }
                RealmExtensionsKt.transaction(realm, (Function1) new SavePaymentTypes(collection));
            }
        }
        return response;
    }
}
