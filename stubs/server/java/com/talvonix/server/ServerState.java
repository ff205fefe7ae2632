// Part of the replacement server (see ReplacementServer): its whole state. The data file
// (replacement-server.json on the test class path, from stubs/server/data) gives the config,
// the menu and the streets; users and orders live in memory and the handlers change them.
package com.talvonix.server;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class ServerState {
    public static final String DATA_FILE = "/replacement-server.json";

    private final JsonObject data;
    /** Users by phone number; each is a user_info object (see UserProfile's JSON keys). */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Orders by id; each is an active-order object (see OrderStatus's JSON keys). */
    public final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    /** The SMS code last sent to each phone (LoginArea): only that code logs the phone in. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Logged-in sessions: api key -> phone (a key of users). */
    public final Map<String, String> sessions = new LinkedHashMap<>();
    /** The push id each phone's app sent last (set_push_id). */
    public final Map<String, String> pushIds = new LinkedHashMap<>();
    /** The cashback report (TransactionsReport's JSON: month_sum, transactions) of each phone (ExtrasArea). */
    public final Map<String, JsonObject> cashback = new LinkedHashMap<>();
    /** The order feedbacks received: hash, phone, cancel ("1" when closed) and the request (ExtrasArea). */
    public final List<JsonObject> feedbacks = new ArrayList<>();
    private int lastId = 100;

    public ServerState(JsonObject data) {
        this.data = data;
    }

    /** A fresh state from the data file. */
    public static ServerState load() {
        try (Reader reader = new InputStreamReader(ServerState.class.getResourceAsStream(DATA_FILE), StandardCharsets.UTF_8)) {
            return new ServerState(new JsonParser().parse(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    /** The data file's top-level value named key ("config", "catalog", "streets" ...), live. */
    public JsonElement data(String key) {
        return data.get(key);
    }

    /** The app config (AppConfig's JSON), live: tests and handlers may change it. */
    public JsonObject config() {
        return data.getAsJsonObject("config");
    }

    /** The user of a session (the apikey query parameter the app sends), or null when not logged in. */
    public JsonObject user(String apiKey) {
        String phone = apiKey == null ? null : sessions.get(apiKey);
        return phone == null ? null : users.get(phone);
    }

    /** A new id for a user, order, address ... */
    public int nextId() {
        return ++lastId;
    }
}
