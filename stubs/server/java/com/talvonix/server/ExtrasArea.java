// Part of the replacement server (see ReplacementServer): the extras screens. The cashback report of
// the session user (its transactions and the month's sum, ServerState.cashback), the order feedback
// (recorded in ServerState.feedbacks, clearing the user's pending feedback), the online payment
// page of an order with its completed-order url, and the info pages of the drawer.
package com.talvonix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

public final class ExtrasArea implements ReplacementServer.Area {
    @Override
    public void register(ReplacementServer server) {
        // AppRepository.getBalance: GET /mobile_api/v2/cashback?os&city_id -> TransactionsReport of the session user
        server.register("GET", "/mobile_api/v2/cashback", (call, state) -> {
            String phone = state.sessions.get(call.query("apikey"));
            if (phone == null) {
                return page(403, "not logged in");
            }
            JsonObject report = state.cashback.get(phone);
            if (report == null) {
                report = new JsonObject();
                report.addProperty("month_sum", 0);
                report.add("transactions", new JsonArray());
            }
            return report;
        });
        // AppRepository.sendFeedback: POST /rapi/f/save/{hash}?os&cancel=1 (FeedbackRequest) -> {}; the
        // feedback is recorded and the user whose pending feedback has this hash has none any more
        server.register("POST", "/rapi/f/save/{hash}", (call, state) -> {
            String hash = call.pathParam("hash");
            JsonObject user = null;
            for (JsonObject candidate : state.users.values()) {
                JsonElement feedback = candidate.get("feedback");
                if (feedback != null && feedback.isJsonObject() && hash.equals(feedback.getAsJsonObject().get("hash").getAsString())) {
                    user = candidate;
                }
            }
            if (user == null) {
                return page(404, "no pending feedback " + hash);
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("hash", hash);
            sent.addProperty("phone", user.get("phone").getAsString());
            sent.addProperty("cancel", call.query("cancel"));
            JsonElement body = call.body();
            sent.add("request", body == null ? JsonNull.INSTANCE : body);
            state.feedbacks.add(sent);
            user.add("feedback", JsonNull.INSTANCE);
            return new JsonObject();
        });
        // the online payment page of an order (the url make_order / pay_online answer): a link to its completed-order url
        server.register("GET", "/payment/completedOrder", (call, state) -> {
            JsonObject order = order(state, call.query("order_id"));
            if (order == null) {
                return page(404, "no such order");
            }
            order.addProperty("paid", true);
            return page(200, "Order " + order.get("id").getAsInt() + " is paid");
        });
        server.register("GET", "/payment/{order_id}", (call, state) -> paymentPage(server, state, call.pathParam("order_id")));
        server.register("GET", "/payment", (call, state) -> paymentPage(server, state, call.query("order_id")));
        // the info pages of the drawer (the config's menu items whose slug is such a page's url)
        server.register("GET", "/pages/{name}", (call, state) -> {
            JsonElement info = state.data("pages").getAsJsonObject().get(call.pathParam("name"));
            if (info == null) {
                return page(404, "no such page");
            }
            return page(200, "<h1>" + info.getAsJsonObject().get("title").getAsString() + "</h1><p>"
                    + info.getAsJsonObject().get("text").getAsString() + "</p>");
        });
    }

    private static Object paymentPage(ReplacementServer server, ServerState state, String orderId) {
        JsonObject order = order(state, orderId);
        if (order == null) {
            return page(404, "no such order");
        }
        return page(200, "<p>Order " + orderId + ": " + order.get("sum").getAsString() + "</p><a href=\""
                + server.baseUrl() + "/payment/completedOrder?order_id=" + orderId + "\">Pay</a>");
    }

    private static JsonObject order(ServerState state, String orderId) {
        try {
            return orderId == null ? null : state.orders.get(Integer.parseInt(orderId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static MockResponse page(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body>" + body + "</body></html>");
    }
}
