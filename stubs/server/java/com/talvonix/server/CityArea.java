// Part of the replacement server (see ReplacementServer): the streets of a city, which the city
// select loads and saves locally (AppRepository.getStreets).
package com.talvonix.server;

import java.util.Collections;

import com.google.gson.JsonElement;

public final class CityArea implements ReplacementServer.Area {
    @Override
    public void register(ReplacementServer server) {
        // GET /rapi/getStreets?city_id=N -> {"streets": [StreetAddress]} from the data file's "streets" by city id
        server.register("GET", "/rapi/getStreets", (call, state) -> {
            JsonElement streets = state.data("streets").getAsJsonObject().get(call.query("city_id"));
            return Collections.<String, Object>singletonMap("streets", streets == null ? Collections.emptyList() : streets);
        });
    }
}
