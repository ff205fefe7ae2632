package com.talvonix.base.ui;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.data.preferences.PreferenceStore;

/**
 * The stored state the start and the login leave for the extras screens' tests: the server's
 * config (and its first city) as the start saves them, and a logged-in user as the login saves it
 * (the server's user and session, the app's api key and user).
 */
public final class Session {
    public static final String PHONE = "9990001122";

    private Session() {
    }

    public static AppConfig storeConfig(AppTestRule app) {
        AppConfig config = new Gson().fromJson(app.server.state().config(), AppConfig.class);
        PreferenceStore prefs = app.prefs();
        prefs.saveConfiguration(config);
        prefs.saveCurrentCity(config.getCities().get(0));
        prefs.savePickup("false");
        return config;
    }

    /** Logs in the server's user of PHONE with these user_info fields (added to the login's new user). */
    public static JsonObject logIn(AppTestRule app, String userFields) {
        JsonObject user = app.server.state().data("login").getAsJsonObject().getAsJsonObject("new_user").deepCopy();
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> field : new JsonParser().parse(userFields).getAsJsonObject().entrySet()) {
            user.add(field.getKey(), field.getValue());
        }
        user.addProperty("id", app.server.state().nextId());
        user.addProperty("phone", PHONE);
        app.server.state().users.put(PHONE, user);
        app.server.state().sessions.put("key-" + PHONE, PHONE);
        app.prefs().saveApiToken("key-" + PHONE);
        app.prefs().saveUser(new Gson().fromJson(user, UserProfile.class));
        return user;
    }
}
