/*
 * Persists app state in an EncryptedPreferences file, storing each model as a Gson JSON string
 * under its own fixed key and parsing that string on read. Model readers return null when their
 * key is absent; the API token and hash are raw strings that fall back to an empty string, and the
 * pickup value is a raw string that falls back to null. Each saver replaces the value under its
 * key and calls apply, while clearUser and clearApiToken delete their keys. The alias methods
 * further down read or write the same keys as the methods they call, so both names always see the
 * same data.
 */
package com.talvonix.base.data.preferences;

import android.content.Context;

import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.GiftPositions;
import com.talvonix.base.data.model.remote.response.Labels;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pddstudio.preferences.encrypted.EncryptedPreferences;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreferenceStore {
    public static final Companion Companion;
    private static final String TEMPORAL_PAYMENT_TYPE = "temporal_payment_type";
    private static final String TEMPORAL_PAYMENT_METHOD = "temporal_payment_method";
    /**
     * Static, unlike the other keys, so all instances share it; each constructor writes the same
     * "hash" text into it.
     */
    private static String hashKey;
    private String prefFileName;
    /**
     * Each key field names one entry in the preferences file and is set once in the constructor,
     * so separate stores read and write the same entries.
     */
    private String configurationKey;
    private String currentCityKey;
    private String currentUserKey;
    private String apiTokenKey;
    private String restaurantBannerKey;
    private String citySchedulesKey;
    private String pickupKey;
    private String selectedPromoKey;
    private String selectedGiftKey;
    private String currentOrderKey;
    private String labelsKey;

    public final AppConfig getConfiguration() {
        // The null default makes an absent entry come back as null, and the null check then
        // returns null instead of parsing.
        String json = this.preferences.getString(this.configurationKey, (String) null);
        if (json != null) {
            return this.gson.fromJson(json, AppConfig.class);
        }
        return null;
    }

    public final void saveConfiguration(AppConfig configuration) {
        // Gson writes a null configuration as the text "null", which getConfiguration parses back
        // to null, so saving null reads like an absent value even though the key stays in the
        // file.
        String configJson = this.gson.toJson(configuration);
        this.preferences.edit().putString(this.configurationKey, configJson).apply();
    }

    public final AppConfig.City getCurrentCity() {
        String json = this.preferences.getString(this.currentCityKey, (String) null);
        if (json != null) {
            return this.gson.fromJson(json, AppConfig.City.class);
        }
        return null;
    }

    public final void saveCurrentCity(AppConfig.City city) {
        String configJson = this.gson.toJson(city);
        this.preferences.edit().putString(this.currentCityKey, configJson).apply();
    }

    public final String getApiToken() {
        // The empty string is what callers get when the key is absent, for example after
        // clearApiToken has removed it.
        String token = this.preferences.getString(this.apiTokenKey, "");
        return token;
    }

    public final void saveApiToken(String value) {
        this.preferences.edit().putString(this.apiTokenKey, value).apply();
    }

    public final String getHash() {
        String hash = this.preferences.getString(this.hashKey, "");
        return hash;
    }

    public final void saveHash(String value) {
        this.preferences.edit().putString(this.hashKey, value).apply();
    }

    private Gson gson;
    private final EncryptedPreferences preferences;

    /**
     * The banner and the city schedule both use PickupModeInfo but separate keys, so saving one
     * never overwrites the other.
     */
    public final AppConfig.PickupModeInfo getRestaurantBanner() {
        String json = this.preferences.getString(this.restaurantBannerKey, (String) null);
        if (json != null) {
            return this.gson.fromJson(json, AppConfig.PickupModeInfo.class);
        }
        return null;
    }

    public final void saveRestaurantBanner(AppConfig.PickupModeInfo restaurantBanner) {
        String configJson = this.gson.toJson(restaurantBanner);
        this.preferences.edit().putString(this.restaurantBannerKey, configJson).apply();
    }

    public final AppConfig.PickupModeInfo getCitySchedule() {
        String json = this.preferences.getString(this.citySchedulesKey, (String) null);
        if (json != null) {
            return this.gson.fromJson(json, AppConfig.PickupModeInfo.class);
        }
        return null;
    }

    public final void saveCitySchedule(AppConfig.PickupModeInfo citySchedules) {
        String configJson = this.gson.toJson(citySchedules);
        this.preferences.edit().putString(this.citySchedulesKey, configJson).apply();
    }

    public final String getPickup() {
        // Unlike the token, an absent pickup value reads as null, so callers must handle null as
        // well as whatever string was saved.
        String pickup = this.preferences.getString(this.pickupKey, (String) null);

        return pickup;
    }

    public final void savePickup(String isPickup) {
        this.preferences.edit().putString(this.pickupKey, isPickup).apply();
    }

    public final UserProfile getUser() {
        String json = this.preferences.getString(this.currentUserKey, (String) null);
        if (json != null) {
            return this.gson.fromJson(json, UserProfile.class);
        }
        return null;
    }

    public final void saveUser(UserProfile user) {
        String userJson = this.gson.toJson(user);
        this.preferences.edit().putString(this.currentUserKey, userJson).apply();
    }

    public final Positions getSelectedPromo() {
        String json = this.preferences.getString(this.selectedPromoKey, (String) null);
        if (json != null) {
            return this.gson.fromJson(json, Positions.class);
        }
        return null;
    }

    public final void saveSelectedPromo(Positions promo) {
        String promoJson = this.gson.toJson(promo);
        this.preferences.edit().putString(this.selectedPromoKey, promoJson).apply();
    }

    public final GiftPositions getSelectedGift() {
        String json = this.preferences.getString(this.selectedGiftKey, (String) null);
        if (json != null) {
            return this.gson.fromJson(json, GiftPositions.class);
        }
        return null;
    }

    public final void saveSelectedGift(GiftPositions gift) {
        String promoJson = this.gson.toJson(gift);
        this.preferences.edit().putString(this.selectedGiftKey, promoJson).apply();
    }

    public final OrderEnvelope getCurrentOrder() {
        String json = this.preferences.getString(this.currentOrderKey, (String) null);
        if (json != null) {
            return this.gson.fromJson(json, OrderEnvelope.class);
        }
        return null;
    }

    public final void saveCurrentOrder(OrderEnvelope envelope) {
        String configJson = this.gson.toJson(envelope);
        this.preferences.edit().putString(this.currentOrderKey, configJson).apply();
    }

    // The stored values above under the names other screens read and set them by:
    // config, city, userProfile, selectedPosition (the selected promo), gift, selectedMode and pickupFlag (the pickup flag), order.
    public final AppConfig getConfig() { return getConfiguration(); }

    public final AppConfig getAppConfig() { return getConfiguration(); }

    public final void setConfig(AppConfig configuration) { saveConfiguration(configuration); }

    public final AppConfig.City getCity() { return getCurrentCity(); }

    public final UserProfile getUserProfile() { return getUser(); }

    public final Positions getSelectedPosition() { return getSelectedPromo(); }

    public final void setSelectedPosition(Positions promo) { saveSelectedPromo(promo); }

    /**
     * setSelectedGift and setGift both write the selected-gift key, so either one replaces the
     * value the other saved.
     */
    public final void setSelectedGift(GiftPositions gift) { saveSelectedGift(gift); }

    public final GiftPositions getGift() { return getSelectedGift(); }

    public final void setGift(GiftPositions gift) { saveSelectedGift(gift); }

    public final String getSelectedMode() { return getPickup(); }

    public final void setSelectedMode(String isPickup) { savePickup(isPickup); }

    public final String getPickupFlag() { return getPickup(); }

    /**
     * Also reads the pickup entry, so it always returns the same string as getSelectedMode and
     * getPickupFlag.
     */
    public final String getAddressTypeMode() { return getPickup(); }

    public final GiftPositions getGiftPositions() { return getSelectedGift(); }

    public final OrderEnvelope getOrder() { return getCurrentOrder(); }

    public final void setOrder(OrderEnvelope envelope) { saveCurrentOrder(envelope); }

    public final List<Labels> getLabels() {
        String json = this.preferences.getString(this.labelsKey, (String) null);
        if (json != null) {
            // The LabelsTypeToken subclass carries the full List<Labels> type; with only
            // List.class, Gson would not know the element type and would fill the list with
            // generic maps instead of Labels objects.
            return (List) this.gson.fromJson(json, new PreferenceStore.LabelsTypeToken().getType());
        }
        return null;
    }

    public final void saveLabels(List<Labels> labels) {
        // The whole list is stored as one JSON array, so each save replaces the previous list
        // rather than adding to it.
        String labelsJson = this.gson.toJson(labels);
        this.preferences.edit().putString(this.labelsKey, labelsJson).apply();
    }

    public final void clearUser() {
        // Removes the entry instead of writing "null", so afterwards getUser returns null because
        // the key is gone.
        this.preferences.edit().remove(this.currentUserKey).apply();
    }

    public final void clearApiToken() {
        this.preferences.edit().remove(this.apiTokenKey).apply();
    }
    static {
        // Companion holds no state and is created once when the class loads.
        Companion = new PreferenceStore.Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; it only gives outside code a way to reach the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Gson's TypeToken reads the generic type of its subclass's superclass, which is how getType
     * yields List<Labels>.
     */
    public static final class LabelsTypeToken extends TypeToken<List<Labels>> {
        LabelsTypeToken() {
        }
    }

    public PreferenceStore(Context context, Gson gson) {
        // The file name and every key are fixed text, so all PreferenceStore instances in the
        // process share one file and one set of entries.
        this.prefFileName = "android_boilerplate_pref_file";
        this.configurationKey = "configuration";
        this.currentCityKey = "current_city";
        this.currentUserKey = "current_user";
        this.apiTokenKey = "api_token";
        this.restaurantBannerKey = "restaurantBaner";
        this.citySchedulesKey = "city_schedule";
        this.pickupKey = "is_pickup";
        this.selectedPromoKey = "selected_promo";
        this.selectedGiftKey = "selected_gift";
        this.currentOrderKey = "current_order";
        this.labelsKey = "labels";
        this.hashKey = "hash";
        this.gson = gson;
        // Must come after prefFileName is set, because it reads that field; moved earlier, it
        // would pass a null preference name.
        this.preferences = (new EncryptedPreferences.Builder(context)).withPreferenceName(this.prefFileName).withEncryptionPassword("ENCRYPTION_PASSWORD").build();
    }

}
