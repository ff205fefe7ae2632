/*
 * Declares the backend's HTTP routes as a Retrofit interface, and each method returns an RxJava
 * Observable that makes its request when subscribed. A nested holder of static helpers fills in
 * omitted arguments and then calls the matching interface method. Callers either pass every
 * argument to the interface method, or go through the helper in ApiServiceDefaults with a bit mask
 * marking which arguments to replace with AppInfo values or fixed constants. Each route starts
 * with a slash, so Retrofit resolves it against the host root of the configured base URL rather
 * than appending it to any path the base URL has.
 */
package com.talvonix.base.data.api;

import com.talvonix.base.data.AppInfo;
import com.talvonix.base.data.model.remote.request.FeedbackRequest;
import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.model.remote.request.OrderRequestBody;
import com.talvonix.base.data.model.remote.request.StreetAddressRequest;
import com.talvonix.base.data.model.remote.response.ActionsResponse;
import com.talvonix.base.data.model.remote.response.ApiKeyResponse;
import com.talvonix.base.data.model.remote.response.BankCard;
import com.talvonix.base.data.model.remote.response.BaseResponse;
import com.talvonix.base.data.model.remote.response.CourierCoordinates;
import com.talvonix.base.data.model.remote.response.CreateOrderResponse;
import com.talvonix.base.data.model.remote.response.MenuPositionResponse;
import com.talvonix.base.data.model.remote.response.OrderResponse;
import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.data.model.remote.response.PaymentTypesResponse;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.SentResponse;
import com.talvonix.base.data.model.remote.response.SimpleResult;
import com.talvonix.base.data.model.remote.response.StreetsResponse;
import com.talvonix.base.data.model.remote.response.SuccessFlag;
import com.talvonix.base.data.model.remote.response.TransactionsReport;
import com.talvonix.base.data.model.remote.response.UserProfile;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface ApiService {
    /**
     * The hash fills the {hash} segment, and the FeedbackRequest is written as the POST body by
     * whatever converter Retrofit was built with; os and cancel travel as query parameters next to
     * it.
     */
    @POST("/rapi/f/save/{hash}")
    Observable<Object> sendFeedback(@Path("hash") String hash, @Body FeedbackRequest feedbackRequest, @Query("os") String os, @Query("cancel") Integer cancel);

    @GET("/mobile_api/actions")
    Observable<ActionsResponse> getActions(@Query("os") String os, @Query("city_id") Integer cityId);

    @GET("/mobile_api/v2/promocodes/")
    Observable<List<Positions>> getPromocodes(@Query("os") String os, @Query("city_id") Integer cityId, @Query("version") float version);

    @GET("/mobile_api/generate_mobile_api_key")
    Observable<ApiKeyResponse> checkSmsCode(@Query("phone") String phone, @Query("code") String code, @Query("version") float version);

    /**
     * Unlike the float version on the other routes, version here is an int, and its helper fills
     * it from AppInfo.getPlatformVersion rather than getAppVersion.
     */
    @GET("/mobile_api/set_push_id")
    Observable<BaseResponse> sendPushToken(@Query("push_id") String pushId, @Query("os") String os, @Query("version") int version);

    @GET("/mobile_api/v2/promocode/{code}")
    Observable<Positions> getPromocodeByCode(@Path("code") String code, @Query("os") String os, @Query("city_id") Integer cityId, @Query("version") float version);

    /**
     * googlePay is a primitive boolean, so it is always present in the query. type is nullable and
     * is dropped from the URL when null.
     */
    @GET("/mobile_api/v2/payment_types")
    Observable<PaymentTypesResponse> getPaymentTypes(@Query("os") String os, @Query("type") String type, @Query("google_pay") boolean googlePay);

    @GET("/mobile_api/user_cards")
    Observable<ArrayList<BankCard>> getUserCards();

    @GET("/mobile_api/v2/cancel_order")
    Observable<OrderResponse> cancelOrder(@Query("order_id") int orderId);

    @GET("/mobile_api/v2/cashback")
    Observable<TransactionsReport> getTransactionList(@Query("os") String os, @Query("city_id") Integer cityId);

    @GET("/mobile_api/v2/active_orders_list")
    Observable<List<OrderStatus>> getActiveOrders();

    @GET("/mobile_api/pay_online")
    Observable<OrderResponse> payOnline(@Query("order_id") int orderId);

    @GET("/mobile_api/v2/pay_courier")
    Observable<OrderResponse> payCourier(@Query("order_id") int orderId);

    @GET("/mobile_api/v2/pay_courier_card")
    Observable<OrderResponse> payCourierByCard(@Query("order_id") int orderId);

    @GET("/mobile_api/courier_coordinates")
    Observable<CourierCoordinates> getCourierCoordinates(@Query("order_id") int orderId);

    @GET("/mobile_api/v2/order_pickup_ready")
    Observable<Object> notifyOrderPickupReady(@Query("order_id") int orderId);

    @GET("/mobile_api/logout_mobile_user")
    Observable<SimpleResult> logout();

    @GET("/mobile_api/v2/deleteAddress/{address_id}")
    Observable<SuccessFlag> deleteAddress(@Path("address_id") int addressId);

    @GET("/mobile_api/v2/catalog")
    Observable<MenuPositionResponse> getCatalog(@Query("city_id") int cityId, @Query("type") String type);

    @POST("/mobile_api/v2/make_order")
    Observable<OrderResponse> makeOrder(@Body OrderEnvelope orderEnvelope, @Query("os") String os);

    @POST("/mobile_api/v2/order_validate")
    Observable<CreateOrderResponse> validateOrder(@Body OrderRequestBody orderRequestBody, @Query("os") String os, @Query("version") float version);

    @GET("/rapi/getStreets")
    Observable<StreetsResponse> getStreets(@Query("city_id") Integer cityId);

    @GET("/mobile_api/v2/user_info")
    Observable<UserProfile> getUser(@Query("city_id") Integer cityId, @Query("scope") String scope, @Query("version") float version);

    /**
     * The client id fills the {client_id} segment, while os and city_id go in the query next to
     * the StreetAddressRequest body; the reply is parsed as a single UserProfile.Address.
     */
    @POST("/mobile_api/v2/newAddress/{client_id}")
    Observable<UserProfile.Address> newAddress(@Path("client_id") Integer clientId, @Query("os") String os, @Query("city_id") Integer cityId, @Body StreetAddressRequest streetAddressRequest);

    @GET("/mobile_api/register_mobile_user")
    Observable<SentResponse> registerMobileUser(@Query("phone") String phone);

    /**
     * Holds one static helper per route that has defaults. Each takes the service, the full
     * argument list, an int mask and a handler object. Bit value 1 << i in the mask means the
     * argument at position i, counting from zero after the service, was not supplied; only set
     * bits are replaced, and unset bits keep the caller's value. Every helper ends by calling the
     * interface method, so the resulting request has the same shape either way.
     */
    final class ApiServiceDefaults {
        @GET("/mobile_api/generate_mobile_api_key")
        public static Observable checkSmsCode$default(ApiService apiService, String phone, String code, float version, int mask, Object handler) {
            // A non-null handler is rejected before any default is computed or any request is
            // built; every helper in this class applies the same check first.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkSmsCode");
            }
            // Bit 4 is the third argument, version. phone (bit 1) and code (bit 2) have no
            // defaults, so those bits are ignored. Example: mask 4 with version 0f sends
            // AppInfo.getAppVersion() instead of 0.
            if ((mask & 4) != 0) {
                version = AppInfo.INSTANCE.getAppVersion();
            }
            return apiService.checkSmsCode(phone, code, version);
        }

        @GET("/mobile_api/set_push_id")
        public static Observable sendPushToken$default(ApiService apiService, String pushId, String os, int version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendPushToken");
            }
            // Bit 2 is os and bit 4 is version. With mask 6 both come from AppInfo, and the
            // caller's os string and int version are discarded.
            if ((mask & 2) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            if ((mask & 4) != 0) {
                version = AppInfo.INSTANCE.getPlatformVersion();
            }
            return apiService.sendPushToken(pushId, os, version);
        }

        @GET("/mobile_api/v2/user_info")
        public static Observable getUser$default(ApiService apiService, Integer cityId, String scope, float version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUser");
            }
            // The default scope is the literal JSON array text ["feedback"], sent as the scope
            // query string; mask 2 replaces any scope the caller gave with it.
            if ((mask & 2) != 0) {
                scope = "[\"feedback\"]";
            }
            if ((mask & 4) != 0) {
                version = AppInfo.INSTANCE.getAppVersion();
            }
            return apiService.getUser(cityId, scope, version);
        }

        @POST("/mobile_api/v2/newAddress/{client_id}")
        public static Observable newAddress$default(ApiService apiService, Integer clientId, String os, Integer cityId, StreetAddressRequest streetAddressRequest, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newAddress");
            }
            // Only os (bit 2) has a default here. clientId, cityId and the body, at bits 1, 4 and
            // 8, are always taken as passed.
            if ((mask & 2) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            return apiService.newAddress(clientId, os, cityId, streetAddressRequest);
        }

        @POST("/mobile_api/v2/order_validate")
        public static Observable validateOrder$default(ApiService apiService, OrderRequestBody orderRequestBody, String os, float version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: validateOrder");
            }
            // Example: validateOrder$default(service, body, null, 0f, 6, null) sets os to
            // AppInfo.getPlatform() and version to AppInfo.getAppVersion(), then posts body with
            // those two values.
            if ((mask & 2) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            if ((mask & 4) != 0) {
                version = AppInfo.INSTANCE.getAppVersion();
            }
            return apiService.validateOrder(orderRequestBody, os, version);
        }

        @POST("/mobile_api/v2/make_order")
        public static Observable makeOrder$default(ApiService apiService, OrderEnvelope orderEnvelope, String os, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: makeOrder");
            }
            if ((mask & 2) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            return apiService.makeOrder(orderEnvelope, os);
        }

        @POST("/rapi/f/save/{hash}")
        public static Observable sendFeedback$default(ApiService apiService, String hash, FeedbackRequest feedbackRequest, String os, Integer cancel, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendFeedback");
            }
            // os is the third argument here, after hash and feedbackRequest, so its bit is 4
            // rather than 2. cancel (bit 8) has no default, and a null cancel is simply left out
            // of the query.
            if ((mask & 4) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            return apiService.sendFeedback(hash, feedbackRequest, os, cancel);
        }

        @GET("/mobile_api/actions")
        public static Observable getActions$default(ApiService apiService, String os, Integer cityId, int mask, Object handler) {
            String resolvedOs;
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActions");
            }
            // os is the first argument, so bit 1 selects the platform default. The value goes into
            // a local instead of overwriting the parameter, with the same effect.
            if ((mask & 1) != 0) {
                resolvedOs = AppInfo.INSTANCE.getPlatform();
            } else {
                resolvedOs = os;
            }
            return apiService.getActions(resolvedOs, cityId);
        }

        @GET("/mobile_api/v2/promocode/{code}")
        public static Observable getPromocode$default(ApiService apiService, String code, String os, Integer cityId, float version, int mask, Object handler) {
            if (handler != null) {
                // The message names getPromocodeByCode, the interface method this helper forwards
                // to.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromocodeByCode");
            }
            if ((mask & 2) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            // cityId at bit 4 has no default, so version, the fourth argument, uses bit 8.
            if ((mask & 8) != 0) {
                version = AppInfo.INSTANCE.getAppVersion();
            }
            return apiService.getPromocodeByCode(code, os, cityId, version);
        }

        @GET("/mobile_api/v2/promocodes/")
        public static Observable getPromocodes$default(ApiService apiService, String os, Integer cityId, float version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromocodes");
            }
            // Here os comes first, so its bit is 1, and version, third, is bit 4. cityId (bit 2)
            // is never defaulted.
            if ((mask & 1) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            if ((mask & 4) != 0) {
                version = AppInfo.INSTANCE.getAppVersion();
            }
            return apiService.getPromocodes(os, cityId, version);
        }

        @GET("/mobile_api/v2/payment_types")
        public static Observable getPaymentTypes$default(ApiService apiService, String os, String type, boolean googlePay, int mask, Object handler) {
            String resolvedOs;
            boolean resolvedGooglePay;
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPaymentTypes");
            }
            if ((mask & 1) != 0) {
                resolvedOs = AppInfo.INSTANCE.getPlatform();
            } else {
                resolvedOs = os;
            }
            // Defaulting type to null makes Retrofit omit the type parameter from the URL.
            // googlePay at bit 4 defaults to false, which, being a primitive, is still sent as
            // google_pay=false.
            if ((mask & 2) != 0) {
                type = null;
            }
            if ((mask & 4) != 0) {
                resolvedGooglePay = false;
            } else {
                resolvedGooglePay = googlePay;
            }
            return apiService.getPaymentTypes(resolvedOs, type, resolvedGooglePay);
        }

        @GET("/mobile_api/v2/cashback")
        public static Observable getTransactionList$default(ApiService apiService, String os, Integer cityId, int mask, Object handler) {
            String resolvedOs;
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTransactionList");
            }
            // Same shape as getActions$default: bit 1 picks the platform for os, and cityId passes
            // through untouched.
            if ((mask & 1) != 0) {
                resolvedOs = AppInfo.INSTANCE.getPlatform();
            } else {
                resolvedOs = os;
            }
            return apiService.getTransactionList(resolvedOs, cityId);
        }
    }
}
