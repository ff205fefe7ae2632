// Part of the replacement server (see ReplacementServer): the session user's delivery addresses
// (ui/checkout/address: AppRepository.getAddress / deleteAddress) and the street suggestion service
// that ApiRepository.fetchSuggestions asks (the setting ServerConfig.suggestionsUrl points it here).
// A new address gets the delivery conditions of the data key "addresses"; suggestions are the
// streets of the data key "streets" whose name contains the query.
package com.talvonix.server;

import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Registers three handlers on the replacement server: one adds a delivery address for the session
 * user, one deletes one, and one answers street suggestions. The two address handlers find the
 * user through ServerState.user by the "apikey" query parameter and change that user's "addresses"
 * array in place, so later requests in the same state see the change. Streets come from the data
 * key "streets", an object whose values are arrays of street objects with id, street and locality;
 * both streetName and the suggestion handler walk all of them. Refusals are JSON bodies of the
 * form {"error": ...} built by refused.
 */
public final class AddressArea implements ReplacementServer.Area {
    @Override
    public void register(ReplacementServer server) {
        // POST /mobile_api/v2/newAddress/{client_id}?os&city_id {"address": Address} -> UserProfile.Address
        server.register("POST", "/mobile_api/v2/newAddress/{client_id}", (call, state) -> {
            JsonObject user = state.user(call.query("apikey"));
            // The path's client_id must be the session user's numeric id as text: a user with id 7
            // matches only ".../newAddress/7".
            if (user == null || !String.valueOf(user.get("id").getAsInt()).equals(call.pathParam("client_id"))) {
                return refused(403, "not logged in");
            }
            // Expects a JSON body that holds an "address" object.
            JsonObject sent = call.body().getAsJsonObject().getAsJsonObject("address");
            String street = text(sent, "street");
            // A non-empty street name wins; only without one is the name looked up by street_id,
            // so the app may send just the id.
            if (street == null) {
                street = streetName(state, text(sent, "street_id"));
            }
            // A missing building is refused with the same "no such street" text.
            if (street == null || text(sent, "building") == null) {
                return refused(400, "no such street");
            }
            JsonObject address = new JsonObject();
            // Takes the same state.nextId() that CartArea uses to number orders.
            address.addProperty("id", state.nextId());
            address.addProperty("street", street);
            // Keys are copied as sent; Gson stores an absent key added here as JSON null, so the
            // answer still carries it.
            address.add("street_id", sent.get("street_id"));
            address.add("building", sent.get("building"));
            address.add("locality", sent.get("locality"));
            for (String key : new String[]{"flat", "entrance", "floor", "comment"}) {
                address.add(key, sent.get(key));
            }
            address.addProperty("edit", true);
            // deepCopy keeps later changes to this address from reaching the shared data template.
            address.add("delivery_conditions", state.data("addresses").getAsJsonObject().get("delivery_conditions").deepCopy());
            user.getAsJsonArray("addresses").add(address);
            return address;
        });
        // GET /mobile_api/v2/deleteAddress/{address_id} -> SuccessFlag; only an address of the session user
        server.register("GET", "/mobile_api/v2/deleteAddress/{address_id}", (call, state) -> {
            // Only a session is needed; the id is then searched in this user's list alone, so
            // another user's address stays and the answer is success false.
            JsonObject user = state.user(call.query("apikey"));
            if (user == null) {
                return refused(403, "not logged in");
            }
            JsonArray addresses = user.getAsJsonArray("addresses");
            boolean removed = false;
            // The loop stops at the first match, so removing at i never skips an element; a
            // duplicate id loses only its first entry.
            for (int i = 0; i < addresses.size() && !removed; i++) {
                if (String.valueOf(addresses.get(i).getAsJsonObject().get("id").getAsInt()).equals(call.pathParam("address_id"))) {
                    addresses.remove(i);
                    removed = true;
                }
            }
            JsonObject answer = new JsonObject();
            // An unknown id still answers 200, with success false.
            answer.addProperty("success", removed);
            return answer;
        });
        // POST /suggestions/api/4_1/rs/suggest/address {"query"} with "Authorization: Token <streets.token>"
        // -> {"suggestions": [{value, data: {city_with_type, street_with_type, ...}}]}
        server.register("POST", "/suggestions/api/4_1/rs/suggest/address", (call, state) -> {
            JsonObject streets = state.config().getAsJsonObject("common_settings").getAsJsonObject("streets");
            // The header must be exactly "Token " plus the configured token; a missing header
            // gives null, which never matches, so the answer is 403.
            if (!("Token " + streets.get("token").getAsString()).equals(call.header("Authorization"))) {
                return refused(403, "unknown token");
            }
            // Matching ignores case under Locale.ROOT; an empty query matches every street.
            String query = call.body().getAsJsonObject().get("query").getAsString().toLowerCase(Locale.ROOT);
            JsonArray suggestions = new JsonArray();
            // Results follow the data's city order, then each array's order, with no limit on
            // their number.
            for (Map.Entry<String, JsonElement> city : state.data("streets").getAsJsonObject().entrySet()) {
                for (JsonElement element : city.getValue().getAsJsonArray()) {
                    JsonObject known = element.getAsJsonObject();
                    String name = known.get("street").getAsString();
                    if (name.toLowerCase(Locale.ROOT).contains(query)) {
                        JsonObject data = new JsonObject();
                        data.add("city_with_type", known.get("locality"));
                        data.addProperty("street_with_type", name);
                        // kladr_id is the street id in the same text form streetName compares, so
                        // a suggestion with id 12 gives "12", and sending that back as street_id
                        // resolves to that street.
                        data.addProperty("kladr_id", String.valueOf(known.get("id").getAsInt()));
                        JsonObject suggestion = new JsonObject();
                        // A street "Oak St" in locality "Town" gives the value "Town, Oak St".
                        suggestion.addProperty("value", known.get("locality").getAsString() + ", " + name);
                        suggestion.add("data", data);
                        suggestions.add(suggestion);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("suggestions", suggestions);
            return answer;
        });
    }

    /** The name of a street of the data key "streets" by its id, or null. */
    private static String streetName(ServerState state, String id) {
        // Returns the first street whose id matches; a null id matches none, giving null.
        for (Map.Entry<String, JsonElement> city : state.data("streets").getAsJsonObject().entrySet()) {
            for (JsonElement element : city.getValue().getAsJsonArray()) {
                if (String.valueOf(element.getAsJsonObject().get("id").getAsInt()).equals(id)) {
                    return element.getAsJsonObject().get("street").getAsString();
                }
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // A missing key, JSON null or "" all give null; a number gives its text, so street_id 12
        // sent as a number reads as "12".
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }

    /**
     * The JSON content type lets the app read the error body as it reads other answers.
     */
    private static MockResponse refused(int code, String error) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody("{\"error\":\"" + error + "\"}");
    }
}
