// Part of the replacement server (see ReplacementServer): the cart's check against the menu
// (order_validate) and placing an order (make_order). The menu is the data file's "catalog" (make_order
// also takes the gifts and the position of the order's promocode, data key "promos"); a
// placed order goes into ServerState.orders (OrderStatus's JSON keys, plus "number" and the
// request as the app sent it under "request"), where it stays active until its status is closed.
package com.talvonix.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CartArea implements ReplacementServer.Area {
    @Override
    public void register(ReplacementServer server) {
        // AppRepository.validateOrder: POST /mobile_api/v2/order_validate?os&version
        // {"order": {city_id, promocode, gift_id, positions: [{id, quantity, price}]}} -> CreateOrderResponse
        server.register("POST", "/mobile_api/v2/order_validate", (call, state) -> validate(order(call), state));
        // AppRepository.makeOrder: POST /mobile_api/v2/make_order?os {"order": OrderRequest} -> OrderResponse
        server.register("POST", "/mobile_api/v2/make_order", (call, state) -> makeOrder(order(call), state, call.header("Host")));
    }

    private static JsonObject order(Call call) {
        JsonElement body = call.body();
        JsonElement order = body == null ? null : body.getAsJsonObject().get("order");
        return order == null || order.isJsonNull() ? new JsonObject() : order.getAsJsonObject();
    }

    /**
     * Every requested position is looked up in the menu: one that is gone is dropped, one whose
     * price changed comes back with the menu's price; either makes an error_message. The gift must
     * be one of the menu's gifts (else gift_id 0).
     */
    static JsonObject validate(JsonObject order, ServerState state) {
        Map<Long, JsonObject> menu = menu(state);
        List<String> errors = new ArrayList<>();
        JsonArray positions = new JsonArray();
        for (JsonElement element : array(order, "positions")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = menu.get(line.get("id").getAsLong());
            if (item == null) {
                errors.add("Position " + line.get("id").getAsLong() + " is no longer on the menu");
                continue;
            }
            JsonObject checked = new JsonObject();
            checked.addProperty("id", line.get("id").getAsLong());
            checked.add("quantity", line.get("quantity"));
            int price = item.get("price").getAsInt();
            if (!line.has("price") || line.get("price").getAsInt() != price) {
                errors.add("The price of " + item.get("name").getAsString() + " is now " + price);
            }
            checked.addProperty("price", price);
            positions.add(checked);
        }
        JsonObject checkedOrder = new JsonObject();
        checkedOrder.add("promocode", order.get("promocode"));
        if (order.has("gift_id") && !order.get("gift_id").isJsonNull()) {
            boolean known = gifts(state).containsKey(order.get("gift_id").getAsLong());
            if (!known) {
                errors.add("This gift is no longer offered");
            }
            checkedOrder.addProperty("gift_id", known ? order.get("gift_id").getAsLong() : 0L);
        }
        checkedOrder.add("positions", positions);
        JsonObject answer = new JsonObject();
        answer.add("order", checkedOrder);
        answer.addProperty("error_message", errors.isEmpty() ? null : String.join("\n", errors));
        return answer;
    }

    /**
     * Refuses (with "error") an order without a phone, without positions, with a position that is
     * not on the menu, or a delivery without an address; otherwise stores it and answers its
     * number and sum (menu prices less the bonuses spent), with a payment url for online payment.
     */
    static JsonObject makeOrder(JsonObject order, ServerState state, String host) {
        JsonObject contact = order.has("contact") && order.get("contact").isJsonObject() ? order.getAsJsonObject("contact") : new JsonObject();
        String refusal = null;
        if (text(contact, "phone").isEmpty()) {
            refusal = "Enter a phone number";
        } else if (array(order, "positions").size() == 0) {
            refusal = "The cart is empty";
        }
        boolean pickup = order.has("is_pickup") && order.get("is_pickup").getAsBoolean();
        JsonObject address = order.has("address") && order.get("address").isJsonObject() ? order.getAsJsonObject("address") : new JsonObject();
        if (refusal == null && !pickup && text(address, "street").isEmpty() && text(address, "street_id").isEmpty()) {
            refusal = "Choose where to deliver the order";
        }
        Map<Long, JsonObject> menu = menu(state);
        menu.putAll(gifts(state));
        // the position of the promocode the order carries (as promocode/{code} answers it)
        JsonObject promo = PromoArea.promocode(state, text(order, "promocode"));
        if (promo != null) {
            menu.put(promo.get("id").getAsLong(), promo);
        }
        double sum = 0;
        JsonArray items = new JsonArray();
        for (JsonElement element : array(order, "positions")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = menu.get(line.get("id").getAsLong());
            if (item == null) {
                refusal = refusal != null ? refusal : "Position " + line.get("id").getAsString() + " is not on the menu";
                continue;
            }
            int quantity = line.get("quantity").getAsInt();
            sum += quantity * (item.has("price") ? item.get("price").getAsInt() : 0);
            JsonObject orderItem = new JsonObject();
            orderItem.addProperty("name", item.get("name").getAsString());
            orderItem.addProperty("quantity", quantity);
            items.add(orderItem);
        }
        JsonObject answer = new JsonObject();
        if (refusal != null) {
            answer.addProperty("error", refusal);
            answer.addProperty("errors", true);
            return answer;
        }
        if (order.has("bonuses") && !order.get("bonuses").isJsonNull()) {
            sum = Math.max(0, sum - order.get("bonuses").getAsInt());
        }
        int id = state.nextId();
        int number = 1000 + id;
        JsonObject stored = new JsonObject();
        stored.addProperty("id", id);
        stored.addProperty("number", number);
        stored.addProperty("code", String.valueOf(number));
        stored.addProperty("status", "created");
        stored.addProperty("status_name", statusName(state, "created"));
        stored.addProperty("sum", sum);
        stored.addProperty("delivery_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + 3600_000L)));
        stored.addProperty("is_pickup", pickup);
        stored.add("is_pickup_app", order.get("is_pickup_app"));
        stored.addProperty("address", pickup ? text(order, "workshop_id")
                : String.join(", ", text(address, "street"), text(address, "building"), text(address, "flat")));
        stored.addProperty("courier_name", "");
        stored.addProperty("courier_phone", "");
        stored.add("positions", items);
        stored.add("request", order);
        state.orders.put(id, stored);

        answer.addProperty("errors", false);
        answer.addProperty("number", number);
        answer.add("bonuses", order.get("bonuses"));
        answer.addProperty("sum", sum);
        boolean online = order.has("pay_type") && !order.get("pay_type").isJsonNull() && order.get("pay_type").getAsInt() == 2
                && text(order, "payment_data").isEmpty();
        answer.addProperty("url", online ? "http://" + host + "/payment/" + id : null);
        return answer;
    }

    /** The menu's positions (and their modifications) by id. */
    private static Map<Long, JsonObject> menu(ServerState state) {
        Map<Long, JsonObject> menu = new LinkedHashMap<>();
        for (JsonElement section : state.data("catalog").getAsJsonObject().getAsJsonArray("sections")) {
            collect(section.getAsJsonObject().getAsJsonArray("positions"), menu);
        }
        return menu;
    }

    private static void collect(JsonArray positions, Map<Long, JsonObject> menu) {
        for (JsonElement element : positions) {
            JsonObject position = element.getAsJsonObject();
            menu.put(position.get("id").getAsLong(), position);
            if (position.has("modifications") && position.get("modifications").isJsonArray()) {
                collect(position.getAsJsonArray("modifications"), menu);
            }
        }
    }

    /** The menu's gifts by id; they cost nothing. */
    private static Map<Long, JsonObject> gifts(ServerState state) {
        Map<Long, JsonObject> gifts = new LinkedHashMap<>();
        JsonElement list = state.data("catalog").getAsJsonObject().get("gift_positions");
        if (list != null && list.isJsonArray()) {
            for (JsonElement element : list.getAsJsonArray()) {
                JsonObject gift = element.getAsJsonObject().deepCopy();
                gift.remove("price");
                gifts.put(gift.get("id").getAsLong(), gift);
            }
        }
        return gifts;
    }

    /** The status's name from the data file's "orders.statuses" when it has one. */
    private static String statusName(ServerState state, String status) {
        JsonElement orders = state.data("orders");
        if (orders != null && orders.getAsJsonObject().has("statuses")) {
            JsonElement name = orders.getAsJsonObject().getAsJsonObject("statuses").get(status);
            if (name != null) {
                return name.getAsString();
            }
        }
        return status;
    }

    private static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }
}
