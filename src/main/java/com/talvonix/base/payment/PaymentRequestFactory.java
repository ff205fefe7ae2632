/*
 * Builds the JSON requests for the Google Pay API and a Wallet PaymentsClient, taking all settings
 * from PaymentConfig. Private helpers each return one JSON fragment, and the two public builders
 * attach them to a base object with API version 2.0. The readiness check uses a card method
 * without tokenization, while the payment-data request adds the gateway tokenization spec,
 * transaction and merchant info, and shipping requirements. Both builders return null when
 * org.json throws JSONException, and microsToString separately turns micro-unit amounts into
 * decimal strings.
 */
package com.talvonix.base.payment;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final  class PaymentRequestFactory {
    private PaymentRequestFactory() {
    }

    public static final PaymentRequestFactory INSTANCE = new PaymentRequestFactory();
    /**
     * Exactly one million; since it has only 2 and 5 as prime factors, dividing by it always gives
     * a terminating decimal, so the unscaled divide in microsToString never throws.
     */
    private static final BigDecimal MICROS_DIVISOR = new BigDecimal(1E06);

    private final JSONObject createBaseRequest() throws JSONException {
        JSONObject object = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
        Intrinsics.checkExpressionValueIsNotNull(object, "JSONObject().put(\"apiVer\u2026put(\"apiVersionMinor\", 0)");
        return object;
    }

    public final PaymentsClient createPaymentsClient(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        int environment = PaymentConfig.INSTANCE.getEnvironment();
        Wallet.WalletOptions.Builder builder = new Wallet.WalletOptions.Builder();

        // The environment value from PaymentConfig goes straight into the wallet options; nothing
        // here checks it.
        Wallet.WalletOptions walletOptions = builder.setEnvironment(environment).build();
        PaymentsClient paymentsClient = Wallet.getPaymentsClient(activity, walletOptions);
        Intrinsics.checkExpressionValueIsNotNull(paymentsClient, "Wallet.getPaymentsClient(activity, walletOptions)");
        return paymentsClient;
    }

    private final JSONObject createTokenizationSpecification() throws JSONException {
        // Empty gateway parameters throw a RuntimeException, which is not a JSONException, so it
        // escapes createPaymentDataRequest's catch and reaches the caller; while PaymentConfig
        // keeps its two entries, this branch is not taken.
        if (PaymentConfig.INSTANCE.getGatewayParameters().isEmpty()) {
            throw new RuntimeException("Please edit the Constants.java file to add gateway name and other parameters your processor requires");
        } else {
            JSONObject object = new JSONObject();
            object.put("type", "PAYMENT_GATEWAY");
            JSONObject parameters = new JSONObject(PaymentConfig.INSTANCE.getGatewayParameters());
            object.put("parameters", parameters);
            return object;
        }
    }

    private final JSONArray createAllowedCardNetworks() {
        return new JSONArray((Collection) PaymentConfig.INSTANCE.getAllowedCardNetworks());
    }

    private final JSONArray createAllowedAuthMethods() {
        return new JSONArray((Collection) PaymentConfig.INSTANCE.getAllowedAuthMethods());
    }

    private final JSONObject createCardPaymentMethod() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("type", "CARD");
        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", this.createAllowedAuthMethods());
        parameters.put("allowedCardNetworks", this.createAllowedCardNetworks());
        // No billing address is requested for the card; the shipping address is asked for
        // separately in createPaymentDataRequest.
        parameters.put("billingAddressRequired", false);
        object.put("parameters", parameters);
        return object;
    }

    private final JSONObject createTokenizedCardPaymentMethod() throws JSONException {
        JSONObject object = this.createCardPaymentMethod();
        object.put("tokenizationSpecification", this.createTokenizationSpecification());
        return object;
    }

    public final JSONObject createIsReadyToPayRequest() {
        JSONObject request;
        try {
            JSONObject object = this.createBaseRequest();
            JSONArray array = new JSONArray();
            // Uses the card method without a tokenization spec, so building the readiness request
            // never touches the gateway parameters and cannot hit the empty-parameters exception.
            array.put(this.createCardPaymentMethod());
            object.put("allowedPaymentMethods", array);
            request = object;
        } catch (JSONException e) {
            request = null;
        }


        return request;
    }

    private final JSONObject createTransactionInfo(String price) throws JSONException {
        JSONObject object = new JSONObject();
        // The price text is used unchanged, with no formatting or validation, so the caller must
        // pass the final total, for example a two-decimal string such as microsToString returns.
        object.put("totalPrice", price);
        object.put("totalPriceStatus", "FINAL");
        object.put("currencyCode", PaymentConfig.INSTANCE.getCurrencyCode());
        return object;
    }

    private final JSONObject createMerchantInfo() throws JSONException {
        JSONObject object = new JSONObject().put("merchantName", "Alfa-Bank");
        Intrinsics.checkExpressionValueIsNotNull(object, "JSONObject().put(\"merchantName\", \"Alfa-Bank\")");
        return object;
    }

    public final JSONObject createPaymentDataRequest(String price) {
        Intrinsics.checkParameterIsNotNull(price, "price");
        JSONObject request;
        try {
            JSONObject object = INSTANCE.createBaseRequest();
            // Calls go through INSTANCE instead of this; the private constructor allows only that
            // one instance, so the result is the same.
            object.put("allowedPaymentMethods", new JSONArray().put(INSTANCE.createTokenizedCardPaymentMethod()));
            object.put("transactionInfo", INSTANCE.createTransactionInfo(price));
            object.put("merchantInfo", INSTANCE.createMerchantInfo());
            // Asks Google Pay for a shipping address limited to PaymentConfig's country codes,
            // without a phone number.
            object.put("shippingAddressRequired", true);
            JSONObject shippingAddressParameters = new JSONObject();
            shippingAddressParameters.put("phoneNumberRequired", false);
            shippingAddressParameters.put("allowedCountryCodes", new JSONArray((Collection) PaymentConfig.INSTANCE.getAllowedCountryCodes()));
            object.put("shippingAddressParameters", shippingAddressParameters);
            request = object;
        } catch (JSONException e) {
            request = null;
        }

        return request;
    }

    // Converts an amount in micros to a decimal string with two fraction digits.
    public final String microsToString(long micros) {
        // For example, 12345678 micros gives 12.345678, rounded to 12.35; 1005000 gives 1.005,
        // which HALF_EVEN rounds to 1.00 because a tie goes to the even digit.
        String result = new BigDecimal(micros).divide(MICROS_DIVISOR).setScale(2, RoundingMode.HALF_EVEN).toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) result, "BigDecimal(micros).divid\u2026ode.HALF_EVEN).toString()");
        return result;
    }
}
