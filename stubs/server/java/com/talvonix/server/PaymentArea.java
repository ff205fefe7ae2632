// Part of the replacement server (see ReplacementServer): the checkout's payment choices. The payment
// types of the order's kind (delivery or pickup, the data key payment_types) and the saved cards of
// the session user (the "cards" of its user object; none by default).
package com.talvonix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

public final class PaymentArea implements ReplacementServer.Area {
    @Override
    public void register(ReplacementServer server) {
        // AppRepository.getPaymentTypes: GET /mobile_api/v2/payment_types?os&type=delivery|pickup&google_pay
        // -> PaymentTypesResponse {payment_types}
        server.register("GET", "/mobile_api/v2/payment_types", (call, state) -> {
            JsonElement types = state.data("payment_types").getAsJsonObject().get(call.query("type"));
            if (types == null) {
                return new MockResponse().setResponseCode(404).setBody("{\"error\":\"no such order type\"}");
            }
            JsonObject answer = new JsonObject();
            answer.add("payment_types", types.deepCopy());
            return answer;
        });
        // AppRepository.getUserCards: GET /mobile_api/user_cards -> [BankCard {id, pan}] of the session user
        server.register("GET", "/mobile_api/user_cards", (call, state) -> {
            JsonObject user = state.user(call.query("apikey"));
            if (user == null) {
                return new MockResponse().setResponseCode(403).setBody("{\"error\":\"not logged in\"}");
            }
            JsonElement cards = user.get("cards");
            return cards == null || !cards.isJsonArray() ? new JsonArray() : cards.deepCopy();
        });
    }
}
