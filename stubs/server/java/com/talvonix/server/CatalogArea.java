// Part of the replacement server (see ReplacementServer): the menu (the data file's "catalog").
package com.talvonix.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

public final class CatalogArea implements ReplacementServer.Area {
    @Override
    public void register(ReplacementServer server) {
        // AppRepository.getCatalog: GET /mobile_api/v2/catalog?city_id=&type=pickup|delivery (type absent
        // without the pickup module) -> MenuPositionResponse. The app caches the menu and merges it by hash.
        server.register("GET", "/mobile_api/v2/catalog", (call, state) -> {
            String cityId = call.query("city_id");
            if (!hasCity(state, cityId)) {
                return new MockResponse().setResponseCode(404);
            }
            JsonObject menu = state.data("catalog").getAsJsonObject().deepCopy();
            // each label lists the positions that carry it
            for (JsonElement label : menu.getAsJsonArray("labels")) {
                JsonArray positions = new JsonArray();
                long labelId = label.getAsJsonObject().get("id").getAsLong();
                for (JsonElement section : menu.getAsJsonArray("sections")) {
                    for (JsonElement position : section.getAsJsonObject().getAsJsonArray("positions")) {
                        for (JsonElement id : position.getAsJsonObject().getAsJsonArray("labels")) {
                            if (id.getAsLong() == labelId) {
                                positions.add(position);
                            }
                        }
                    }
                }
                label.getAsJsonObject().add("positions", positions);
            }
            // the hash names one city's menu: it changes with the city and whenever the menu does
            menu.addProperty("hash", sha1(cityId + menu));
            return menu;
        });
    }

    private static boolean hasCity(ServerState state, String cityId) {
        for (JsonElement city : state.config().getAsJsonArray("cities")) {
            if (city.getAsJsonObject().get("id").getAsString().equals(cityId)) {
                return true;
            }
        }
        return false;
    }

    private static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
