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

import e.c.f;
import e.c.o;
import e.c.s;
import e.c.t;

import io.c.k;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared server endpoints, each returning k. Names given in the parameter annotations must match
 * the {placeholders} in the paths and the parameter names the server expects.
 */
public interface ApiService {
    @o(a = "/rapi/f/save/{hash}")
    k<Object> sendFeedback(@s(a = "hash") String hash, @e.c.a_2 FeedbackRequest feedbackRequest, @t(a = "os") String os, @t(a = "cancel") Integer cancel);

    @f(a = "/mobile_api/actions")
    k<ActionsResponse> getActions(@t(a = "os") String os, @t(a = "city_id") Integer cityId);

    /**
     * Here version is a float, while sendPushToken takes an int. The defaults come from different
     * AppInfo getters: getAppVersion and getPlatformVersion.
     */
    @f(a = "/mobile_api/v2/promocodes/")
    k<List<Positions>> getPromocodes(@t(a = "os") String os, @t(a = "city_id") Integer cityId, @t(a = "version") float version);

    @f(a = "/mobile_api/generate_mobile_api_key")
    k<ApiKeyResponse> checkSmsCode(@t(a = "phone") String phone, @t(a = "code") String code, @t(a = "version") float version);

    @f(a = "/mobile_api/set_push_id")
    k<BaseResponse> sendPushToken(@t(a = "push_id") String pushId, @t(a = "os") String os, @t(a = "version") int version);

    @f(a = "/mobile_api/v2/promocode/{code}")
    k<Positions> getPromocodeByCode(@s(a = "code") String code, @t(a = "os") String os, @t(a = "city_id") Integer cityId, @t(a = "version") float version);

    /**
     * type may be null; the default helper passes null for it.
     */
    @f(a = "/mobile_api/v2/payment_types")
    k<PaymentTypesResponse> getPaymentTypes(@t(a = "os") String os, @t(a = "type") String type, @t(a = "google_pay") boolean googlePay);

    @f(a = "/mobile_api/user_cards")
    k<ArrayList<BankCard>> getUserCards();

    @f(a = "/mobile_api/v2/cancel_order")
    k<OrderResponse> cancelOrder(@t(a = "order_id") int orderId);

    @f(a = "/mobile_api/v2/cashback")
    k<TransactionsReport> getTransactionList(@t(a = "os") String os, @t(a = "city_id") Integer cityId);

    @f(a = "/mobile_api/v2/active_orders_list")
    k<List<OrderStatus>> getActiveOrders();

    @f(a = "/mobile_api/pay_online")
    k<OrderResponse> payOnline(@t(a = "order_id") int orderId);

    @f(a = "/mobile_api/v2/pay_courier")
    k<OrderResponse> payCourier(@t(a = "order_id") int orderId);

    @f(a = "/mobile_api/v2/pay_courier_card")
    k<OrderResponse> payCourierByCard(@t(a = "order_id") int orderId);

    @f(a = "/mobile_api/courier_coordinates")
    k<CourierCoordinates> getCourierCoordinates(@t(a = "order_id") int orderId);

    @f(a = "/mobile_api/v2/order_pickup_ready")
    k<Object> notifyOrderPickupReady(@t(a = "order_id") int orderId);

    @f(a = "/mobile_api/logout_mobile_user")
    k<SimpleResult> logout();

    @f(a = "/mobile_api/v2/deleteAddress/{address_id}")
    k<SuccessFlag> deleteAddress(@s(a = "address_id") int addressId);

    @f(a = "/mobile_api/v2/catalog")
    k<MenuPositionResponse> getCatalog(@t(a = "city_id") int cityId, @t(a = "type") String type);

    @o(a = "/mobile_api/v2/make_order")
    k<OrderResponse> makeOrder(@e.c.a_2 OrderEnvelope orderEnvelope, @t(a = "os") String os);

    @o(a = "/mobile_api/v2/order_validate")
    k<CreateOrderResponse> validateOrder(@e.c.a_2 OrderRequestBody orderRequestBody, @t(a = "os") String os, @t(a = "version") float version);

    @f(a = "/rapi/getStreets")
    k<StreetsResponse> getStreets(@t(a = "city_id") Integer cityId);

    /**
     * scope travels as a JSON array inside a query string; the default helper sends a one-element
     * array.
     */
    @f(a = "/mobile_api/v2/user_info")
    k<UserProfile> getUser(@t(a = "city_id") Integer cityId, @t(a = "scope") String scope, @t(a = "version") float version);

    @o(a = "/mobile_api/v2/newAddress/{client_id}")
    k<UserProfile.Address> newAddress(@s(a = "client_id") Integer clientId, @t(a = "os") String os, @t(a = "city_id") Integer cityId, @e.c.a_2 StreetAddressRequest streetAddressRequest);

    @f(a = "/mobile_api/register_mobile_user")
    k<SentResponse> registerMobileUser(@t(a = "phone") String phone);

    /**
     * Static helpers that fill in omitted arguments. Each mask bit marks one argument after
     * apiService: bit 1 is the first, 2 the second, 4 the third and 8 the fourth. A non-null
     * handler always throws. Example: getPromocodes(api, null, 5, 0f, 5, null) replaces os (bit 1)
     * and version (bit 4), so city 5 is sent with the platform and the app version.
     */
    final class ApiServiceDefaults {
        @f(a = "/mobile_api/generate_mobile_api_key")
        public static k checkSmsCode(ApiService apiService, String phone, String code, float version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkSmsCode");
            }
            // For checkSmsCode, version is the third argument (bit 4); phone and code have no
            // default.
            if ((mask & 4) != 0) {
                version = AppInfo.INSTANCE.getAppVersion();
            }
            return apiService.checkSmsCode(phone, code, version);
        }

        @f(a = "/mobile_api/set_push_id")
        public static k sendPushToken(ApiService apiService, String pushId, String os, int version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendPushToken");
            }
            // For sendPushToken, bit 2 is os and bit 4 is version. This version comes from
            // getPlatformVersion, not getAppVersion.
            if ((mask & 2) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            if ((mask & 4) != 0) {
                version = AppInfo.INSTANCE.getPlatformVersion();
            }
            return apiService.sendPushToken(pushId, os, version);
        }

        @f(a = "/mobile_api/v2/user_info")
        public static k getUser(ApiService apiService, Integer cityId, String scope, float version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUser");
            }
            if ((mask & 2) != 0) {
                scope = "[\"feedback\"]";
            }
            if ((mask & 4) != 0) {
                version = AppInfo.INSTANCE.getAppVersion();
            }
            return apiService.getUser(cityId, scope, version);
        }

        @o(a = "/mobile_api/v2/newAddress/{client_id}")
        public static k newAddress(ApiService apiService, Integer clientId, String os, Integer cityId, StreetAddressRequest streetAddressRequest, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newAddress");
            }
            // For newAddress, only os (bit 2) has a default; clientId, cityId and the body pass
            // through unchanged.
            if ((mask & 2) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            return apiService.newAddress(clientId, os, cityId, streetAddressRequest);
        }

        @o(a = "/mobile_api/v2/order_validate")
        public static k validateOrder(ApiService apiService, OrderRequestBody orderRequestBody, String os, float version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: validateOrder");
            }
            // For validateOrder, the body is bit 1 and has no default.
            if ((mask & 2) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            if ((mask & 4) != 0) {
                version = AppInfo.INSTANCE.getAppVersion();
            }
            return apiService.validateOrder(orderRequestBody, os, version);
        }

        @o(a = "/mobile_api/v2/make_order")
        public static k makeOrder(ApiService apiService, OrderEnvelope orderEnvelope, String os, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: makeOrder");
            }
            // For makeOrder, the envelope is bit 1 and is never replaced.
            if ((mask & 2) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            return apiService.makeOrder(orderEnvelope, os);
        }

        @o(a = "/rapi/f/save/{hash}")
        public static k sendFeedback(ApiService apiService, String hash, FeedbackRequest feedbackRequest, String os, Integer cancel, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendFeedback");
            }
            // For sendFeedback, os is the third argument, so its bit is 4, not 2; hash and body
            // come first.
            if ((mask & 4) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            return apiService.sendFeedback(hash, feedbackRequest, os, cancel);
        }

        @f(a = "/mobile_api/actions")
        public static k getActions(ApiService apiService, String os, Integer cityId, int mask, Object handler) {
            String resolvedOs;
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActions");
            }
            // For getActions, os is the first argument, so its bit is 1.
            if ((mask & 1) != 0) {
                resolvedOs = AppInfo.INSTANCE.getPlatform();
            } else {
                resolvedOs = os;
            }
            return apiService.getActions(resolvedOs, cityId);
        }

        @f(a = "/mobile_api/v2/promocode/{code}")
        public static k getPromocodeByCode(ApiService apiService, String code, String os, Integer cityId, float version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromocodeByCode");
            }
            if ((mask & 2) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            // For getPromocodeByCode, the arguments are code, os, cityId and version, so bit 8 is
            // version. Bit 4 (cityId) has no default and is ignored.
            if ((mask & 8) != 0) {
                version = AppInfo.INSTANCE.getAppVersion();
            }
            return apiService.getPromocodeByCode(code, os, cityId, version);
        }

        @f(a = "/mobile_api/v2/promocodes/")
        public static k getPromocodes(ApiService apiService, String os, Integer cityId, float version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromocodes");
            }
            if ((mask & 1) != 0) {
                os = AppInfo.INSTANCE.getPlatform();
            }
            if ((mask & 4) != 0) {
                version = AppInfo.INSTANCE.getAppVersion();
            }
            return apiService.getPromocodes(os, cityId, version);
        }

        @f(a = "/mobile_api/v2/payment_types")
        public static k getPaymentTypes(ApiService apiService, String os, String type, boolean googlePay, int mask, Object handler) {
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
            // The type default is null, not the platform.
            if ((mask & 2) != 0) {
                type = null;
            }
            // Bit 4 sends google_pay=false, the same flag value that fetchConfig sends.
            if ((mask & 4) != 0) {
                resolvedGooglePay = false;
            } else {
                resolvedGooglePay = googlePay;
            }
            return apiService.getPaymentTypes(resolvedOs, type, resolvedGooglePay);
        }

        @f(a = "/mobile_api/v2/cashback")
        public static k getTransactionList(ApiService apiService, String os, Integer cityId, int mask, Object handler) {
            String resolvedOs;
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTransactionList");
            }
            // For getTransactionList, os is first, so its bit is 1.
            if ((mask & 1) != 0) {
                resolvedOs = AppInfo.INSTANCE.getPlatform();
            } else {
                resolvedOs = os;
            }
            return apiService.getTransactionList(resolvedOs, cityId);
        }
    }
}
