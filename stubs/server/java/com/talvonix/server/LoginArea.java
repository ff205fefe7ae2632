// Part of the replacement server (see ReplacementServer): login by phone and SMS code, the session
// user and its push id (ui/login, AppRepository.requestSmsCode / checkSmsCode / getUser).
package com.talvonix.server;

import java.util.Collections;
import java.util.Random;
import java.util.UUID;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

public final class LoginArea implements ReplacementServer.Area {
    private final Random random = new Random();

    @Override
    public void register(ReplacementServer server) {
        // GET /mobile_api/register_mobile_user?phone -> SentResponse; the code goes to the state and the log
        server.register("GET", "/mobile_api/register_mobile_user", (call, state) -> {
            String phone = call.query("phone");
            JsonObject rules = rules(state);
            if (phone == null || !phone.matches("\\d{" + rules.get("phone_digits").getAsInt() + "}")) {
                return sent(false, rules.get("phone_error").getAsString());
            }
            StringBuilder code = new StringBuilder();
            for (int i = rules.get("code_digits").getAsInt(); i > 0; i--) {
                code.append(random.nextInt(10));
            }
            state.smsCodes.put(phone, code.toString());
            server.note("SMS to " + phone + ": code " + code);
            return sent(true, null);
        });
        // GET /mobile_api/generate_mobile_api_key?phone&code&version -> ApiKeyResponse; only the code sent last
        server.register("GET", "/mobile_api/generate_mobile_api_key", (call, state) -> {
            String phone = call.query("phone");
            String code = state.smsCodes.get(phone);
            JsonObject answer = new JsonObject();
            if (code == null || !code.equals(call.query("code"))) {
                answer.addProperty("error", rules(state).get("code_error").getAsString());
                return answer;
            }
            state.smsCodes.remove(phone);
            if (!state.users.containsKey(phone)) {
                JsonObject user = rules(state).getAsJsonObject("new_user").deepCopy();
                user.addProperty("id", state.nextId());
                user.addProperty("phone", phone);
                state.users.put(phone, user);
            }
            String apiKey = UUID.randomUUID().toString();
            state.sessions.put(apiKey, phone);
            answer.addProperty("apikey", apiKey);
            answer.add("error", null);
            return answer;
        });
        // GET /mobile_api/v2/user_info?city_id&scope&version -> UserProfile of the session
        server.register("GET", "/mobile_api/v2/user_info", (call, state) -> {
            JsonObject user = state.user(call.query("apikey"));
            return user != null ? user : notLoggedIn();
        });
        // GET /mobile_api/set_push_id?push_id&os&version -> BaseResponse
        server.register("GET", "/mobile_api/set_push_id", (call, state) -> {
            String phone = state.sessions.get(call.query("apikey"));
            if (phone == null) {
                return notLoggedIn();
            }
            state.pushIds.put(phone, call.query("push_id"));
            return Collections.singletonMap("error", null);
        });
    }

    private static JsonObject rules(ServerState state) {
        return state.data("login").getAsJsonObject();
    }

    private static JsonObject sent(boolean isSent, String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("is_sent", isSent);
        answer.addProperty("error", error);
        return answer;
    }

    private static MockResponse notLoggedIn() {
        return new MockResponse().setResponseCode(403).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody("{\"error\":\"not logged in\"}");
    }
}
