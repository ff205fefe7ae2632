// Part of the replacement server (see ReplacementServer): an order's details after checkout. The
// active-orders list and the courier's position are MainArea's (the main screen's panel polls
// them too); this area adds "I am here" for a pickup order, and the helpers a test moves orders
// with. Orders live in ServerState.orders (OrderStatus's JSON keys, plus the courier's "lat"/"lng"
// and "pickup_ready"; CartArea's make_order puts them there).
package com.talvonix.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class OrdersArea implements ReplacementServer.Area {
    @Override
    public void register(ReplacementServer server) {
        // AppRepository.markOrder: GET /mobile_api/v2/order_pickup_ready?order_id -> Object; the customer has come
        server.register("GET", "/mobile_api/v2/order_pickup_ready", (call, state) -> {
            JsonObject order = state.orders.get(Integer.parseInt(call.query("order_id")));
            JsonObject answer = new JsonObject();
            if (order == null || !order.get("is_pickup").getAsBoolean()) {
                answer.addProperty("error", "no such pickup order");
            } else {
                order.addProperty("pickup_ready", true);
                answer.addProperty("success", true);
            }
            return answer;
        });
    }

    /** A new order as make_order leaves it: status "created", due in an hour, no courier yet. */
    public static JsonObject addOrder(ServerState state, boolean pickup, String address, String position, int quantity, float sum) {
        JsonObject item = new JsonObject();
        item.addProperty("name", position);
        item.addProperty("quantity", quantity);
        JsonArray positions = new JsonArray();
        positions.add(item);
        JsonObject order = new JsonObject();
        order.addProperty("sum", sum);
        order.addProperty("delivery_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + 3600_000L)));
        order.addProperty("is_pickup", pickup);
        order.addProperty("is_pickup_app", pickup);
        order.addProperty("address", address);
        order.addProperty("courier_name", "");
        order.addProperty("courier_phone", "");
        order.add("positions", positions);
        synchronized (state) {
            int id = state.nextId();
            order.addProperty("id", id);
            order.addProperty("code", String.valueOf(1000 + id));
            state.orders.put(id, order);
            MainArea.setStatus(state, order, "created");
        }
        return order;
    }

    /** Moves an order to a status of the data file's "orders.statuses" (its name goes with it). */
    public static void setStatus(ServerState state, int id, String status) {
        synchronized (state) {
            MainArea.setStatus(state, state.orders.get(id), status);
        }
    }

    /** Gives a delivery order its courier (name and phone), or moves that courier. */
    public static void moveCourier(ServerState state, int id, String name, String phone, double lat, double lng) {
        synchronized (state) {
            JsonObject order = state.orders.get(id);
            order.addProperty("courier_name", name);
            order.addProperty("courier_phone", phone);
            order.addProperty("lat", String.valueOf(lat));
            order.addProperty("lng", String.valueOf(lng));
        }
    }
}
