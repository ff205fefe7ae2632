/*
 * Wraps the list of payment types. It has no error field, and the list starts empty until parsing
 * fills it.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class PaymentTypesResponse {
    @SerializedName("payment_types")
    private ArrayList<PaymentType> paymentTypes = new ArrayList();

    public final ArrayList<PaymentType> getPaymentTypes() {
        return this.paymentTypes;
    }
}
