// Part of the replacement server (see ReplacementServer): the main screen's active-order panel
// (the active orders, the courier's position, cancel, pay online, pay the courier in cash or by
// card) and logout. Orders live in ServerState.orders (OrderStatus's JSON keys, plus the courier's
// "lat"/"lng" and the "payment" chosen); their statuses and names are the data file's "orders".
package com.talvonix.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MainArea implements ReplacementServer.Area {
    @Override
    public void register(ReplacementServer server) {
        // AppRepository.pollActiveOrders: GET /mobile_api/v2/active_orders_list -> List<OrderStatus> (the orders not closed)
        server.register("GET", "/mobile_api/v2/active_orders_list", (call, state) -> activeOrders(state));
        // AppRepository.pollCourierCoordinates: GET /mobile_api/courier_coordinates?order_id -> CourierCoordinates ("" while unknown)
        server.register("GET", "/mobile_api/courier_coordinates", (call, state) -> {
            JsonObject order = state.orders.get(orderId(call));
            JsonObject answer = new JsonObject();
            if (order == null) {
                answer.addProperty("error", "no such order");
            } else {
                answer.addProperty("lat", order.has("lat") ? order.get("lat").getAsString() : "");
                answer.addProperty("lng", order.has("lng") ? order.get("lng").getAsString() : "");
            }
            return answer;
        });
        // AppRepository.cancelOrder: GET /mobile_api/v2/cancel_order?order_id -> OrderResponse; the order becomes "canceled"
        server.register("GET", "/mobile_api/v2/cancel_order", (call, state) -> {
            JsonObject order = activeOrder(call, state);
            if (order == null) {
                return error("no such active order");
            }
            setStatus(state, order, "canceled");
            return orderResponse(order);
        });
        // AppRepository.payOnline: GET /mobile_api/pay_online?order_id -> OrderResponse with the payment page's url
        server.register("GET", "/mobile_api/pay_online", (call, state) -> {
            JsonObject order = activeOrder(call, state);
            if (order == null) {
                return error("no such active order");
            }
            order.addProperty("payment", "online");
            JsonObject answer = orderResponse(order);
            answer.addProperty("url", server.baseUrl() + "/payment?order_id=" + order.get("id").getAsInt());
            return answer;
        });
        // AppRepository.payCourier / payCourierByCard: GET /mobile_api/v2/pay_courier(_card)?order_id -> OrderResponse;
        // the courier takes the payment (cash / card), so an unpaid order goes on as accepted
        server.register("GET", "/mobile_api/v2/pay_courier", (call, state) -> payCourier(call, state, "cash"));
        server.register("GET", "/mobile_api/v2/pay_courier_card", (call, state) -> payCourier(call, state, "card"));
        // AppRepository.logout: GET /mobile_api/logout_mobile_user -> SimpleResult; ends the session of the apikey
        server.register("GET", "/mobile_api/logout_mobile_user", (call, state) ->
                Collections.singletonMap("success", state.sessions.remove(String.valueOf(call.query("apikey"))) != null));
    }

    private static Object payCourier(Call call, ServerState state, String payment) {
        JsonObject order = activeOrder(call, state);
        if (order == null) {
            return error("no such active order");
        }
        order.addProperty("payment", payment);
        if ("unpaid".equals(order.get("status").getAsString())) {
            setStatus(state, order, "accepted");
        }
        return orderResponse(order);
    }

    private static int orderId(Call call) {
        return Integer.parseInt(call.query("order_id"));
    }

    /** The orders whose status is not a closed one, by id. */
    static List<JsonObject> activeOrders(ServerState state) {
        List<JsonObject> active = new ArrayList<>();
        for (JsonObject order : state.orders.values()) {
            if (!closed(state, order)) {
                active.add(order);
            }
        }
        return active;
    }

    private static boolean closed(ServerState state, JsonObject order) {
        return state.data("orders").getAsJsonObject().getAsJsonArray("closed").contains(order.get("status"));
    }

    private static JsonObject activeOrder(Call call, ServerState state) {
        JsonObject order = state.orders.get(orderId(call));
        return order == null || closed(state, order) ? null : order;
    }

    /** Moves an order to a status of the data file's "orders.statuses" (its name goes with it). */
    static void setStatus(ServerState state, JsonObject order, String status) {
        JsonElement name = state.data("orders").getAsJsonObject().getAsJsonObject("statuses").get(status);
        if (name == null) {
            throw new IllegalArgumentException("unknown order status " + status);
        }
        order.addProperty("status", status);
        order.addProperty("status_name", name.getAsString());
    }

    private static JsonObject orderResponse(JsonObject order) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errors", false);
        answer.addProperty("number", order.get("id").getAsInt());
        answer.addProperty("sum", order.get("sum").getAsDouble());
        answer.add("error", null);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errors", true);
        answer.addProperty("error", message);
        return answer;
    }
}
