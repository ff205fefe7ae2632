// Part of the replacement server (see ReplacementServer): the promocodes on offer, a typed code
// checked against them, and the actions list (ui/promocode, ui/actions; data key "promos").
package com.talvonix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class PromoArea implements ReplacementServer.Area {
    @Override
    public void register(ReplacementServer server) {
        // GET /mobile_api/v2/promocodes/?os&city_id&version -> [Positions]
        server.register("GET", "/mobile_api/v2/promocodes/", (call, state) -> promos(state).get("promocodes"));
        // GET /mobile_api/v2/promocode/{code}?os&city_id&version -> the promo Positions, or one carrying the error
        server.register("GET", "/mobile_api/v2/promocode/{code}", (call, state) -> {
            JsonObject promo = promocode(state, call.pathParam("code"));
            if (promo != null) {
                return promo;
            }
            JsonObject refused = new JsonObject();
            refused.add("error", promos(state).get("unknown_code_error"));
            return refused;
        });
        // GET /mobile_api/actions?os&city_id -> ActionsResponse
        server.register("GET", "/mobile_api/actions", (call, state) -> {
            JsonObject answer = new JsonObject();
            answer.add("error", null);
            answer.add("actions", promos(state).get("actions"));
            return answer;
        });
    }

    /** The promo (a Positions) whose promocode is code, or null; make_order takes its position too. */
    static JsonObject promocode(ServerState state, String code) {
        for (JsonElement promo : promos(state).getAsJsonArray("promocodes")) {
            if (code.equalsIgnoreCase(promo.getAsJsonObject().get("promocode").getAsString())) {
                return promo.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject promos(ServerState state) {
        return state.data("promos").getAsJsonObject();
    }
}
