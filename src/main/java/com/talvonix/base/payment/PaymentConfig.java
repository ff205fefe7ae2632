/*
 * Holds fixed payment settings in static fields reached through the single INSTANCE: an
 * environment value, currency and country codes, accepted card networks and authentication
 * methods, and a gateway name plus a parameter map. The static initialiser builds the lists and
 * the gateway map once, when the class loads. GatewayParams is a HashMap whose overridden Map
 * methods pass String keys and values through to HashMap and answer non-String arguments with
 * false, null or the given default.
 */
package com.talvonix.base.payment;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PaymentConfig {

    private PaymentConfig() {
    }

    public static final PaymentConfig INSTANCE = new PaymentConfig();

    private static int environment = 1;
    private static final List<String> allowedCardNetworks;
    private static final List<String> allowedAuthMethods;
    private static String currencyCode = "RUB";
    private static final List<String> allowedCountryCodes;

    public final int getEnvironment() {
        return environment;
    }

    public final List<String> getAllowedCardNetworks() {
        return allowedCardNetworks;
    }

    public final List<String> getAllowedAuthMethods() {
        return allowedAuthMethods;
    }

    public final String getCurrencyCode() {
        return currencyCode;
    }

    public final List<String> getAllowedCountryCodes() {
        return allowedCountryCodes;
    }

    private  static String gatewayName = "alfabank";
    
    public final String getGatewayName() {
        return gatewayName;
    }

    private  static final Map<String, String> gatewayParameters;

    public final Map<String, String> getGatewayParameters() {
        return gatewayParameters;
    }

    static {
        // Arrays.asList gives fixed-size lists, and the getters return these exact lists, so every
        // caller shares them and adding or removing items throws UnsupportedOperationException.
        allowedCardNetworks = Arrays.asList(new String[]{"MASTERCARD", "VISA"});

        allowedAuthMethods = Arrays.asList(new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"});

        allowedCountryCodes = Arrays.asList(new String[]{"RU"});

        // Runs after gatewayName's initialiser because static initialisers run in textual order;
        // if this block came before that field, the "gateway" entry would be null.
        gatewayParameters = new GatewayParams(INSTANCE);
    }

    /**
     * A raw HashMap, so nothing stops non-String entries being put; put is not overridden, and
     * only the overridden read and remove methods filter by type.
     */
    public static final class GatewayParams extends HashMap {
        GatewayParams(PaymentConfig paymentConfig) {
            super();
            // Leaves the map with exactly two entries, which keeps PaymentRequestFactory's
            // non-empty check on gateway parameters from throwing.
            this.put("gateway", INSTANCE.getGatewayName());
            this.put("gatewayMerchantId", "GATEWAY_MERCHANT_ID");
        }

        public String removeKey(String key) {
            return (String) super.remove(key);
        }

        public int count() {
            return super.size();
        }

        public boolean removeEntry(String key, String value) {
            return super.remove(key, value);
        }

        public boolean hasKey(String key) {
            return super.containsKey(key);
        }

        public boolean hasValue(String value) {
            return super.containsValue(value);
        }

        public Set getEntries() {
            return super.entrySet();
        }

        public Set getKeys() {
            return super.keySet();
        }

        public String getStringOrDefault(String key, String value) {
            return (String) super.getOrDefault(key, value);
        }

        public String getValue(String key) {
            return (String) super.get(key);
        }

        public Collection getValues() {
            return super.values();
        }

        @Override
        public final boolean containsKey(Object key) {
            // A non-String key answers false without looking in the map.
            return key instanceof String ? this.hasKey((String) key) : false;
        }

        @Override
        public final boolean containsValue(Object value) {
            return value instanceof String ? this.hasValue((String) value) : false;
        }

        @Override
        public final Set<Map.Entry<String, String>> entrySet() {
            return this.getEntries();
        }

        @Override
        public final Object get(Object key) {
            return key instanceof String ? this.getValue((String) key) : null;
        }

        @Override
        public final Object getOrDefault(Object key, Object defaultValue) {
            // With a String key the default is cast to String, so a non-String default then throws
            // ClassCastException; with a non-String key the default comes back unchanged.
            return key instanceof String ? getStringOrDefault((String) key, (String) defaultValue) : defaultValue;
        }

        @Override
        public final Set<String> keySet() {
            return this.getKeys();
        }

        @Override
        public final Object remove(Object key) {
            // A non-String key returns null and leaves the map unchanged.
            return key instanceof String ? this.removeKey((String) key) : null;
        }

        @Override
        public final boolean remove(Object key, Object value) {
            return key instanceof String && value instanceof String ? this.removeEntry((String) key, (String) value) : false;
        }

        @Override
        public final int size() {
            return this.count();
        }

        @Override
        public final Collection<String> values() {
            return this.getValues();
        }
    }
}
