/*
 * Makes two requests directly on the shared OkHttpClient instead of the Retrofit interface:
 * loading the app configuration and posting an address-suggestion query. Each is wrapped in
 * Observable.defer, so the blocking call runs only on subscription, on the subscribing thread, and
 * any thrown error becomes an error emission. Loading the configuration also updates
 * PreferenceStore: it refreshes the saved current city, picks pickup or delivery settings and
 * saves the result. The suggestion request reads its authorization token from that saved
 * configuration, so the configuration needs to be loaded first.
 */
package com.talvonix.base.data.common;

import com.talvonix.base.ServerConfig;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.SuggestionsResponse;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.util.RxBus;

import io.reactivex.Observable;

import java.net.URL;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.collections.CollectionsKt;

public final class ApiRepository {
    private final ApiService apiService;
    private final PreferenceStore preferencesHelper;
    private final RxBus eventBus;
    private final OkHttpClient httpClient;

    public final PreferenceStore getPreferencesHelper() {
        return this.preferencesHelper;
    }

    public final OkHttpClient getHttpClient() {
        return this.httpClient;
    }

    public final Observable<AppConfig> fetchConfig() {
        Observable observable = Observable.defer((Callable)(new Callable() {
            public final Observable<? extends AppConfig> fetch() {
                try {
                    // encodedPath("/") discards any path in the base URL, so the request always
                    // goes to the host root plus /mobile_api/v2/config?google_pay=false.
                    HttpUrl requestUrl = HttpUrl.parse(ServerConfig.INSTANCE.getBaseUrl()).newBuilder().encodedPath("/").addPathSegment("mobile_api").addPathSegment("v2").addPathSegment("config").addQueryParameter("google_pay", String.valueOf(false)).build();
                    // execute() blocks until the reply arrives and returns for any HTTP status, so
                    // an error status is not thrown here and its body is still handed to Gson.
                    Response response = ApiRepository.this.getHttpClient().newCall((new Request.Builder()).url(requestUrl).addHeader("Content-Type", "application/json").addHeader("Accept", "application/json").build()).execute();
                    ResponseBody responseBody = response.body();
                    // Gson returns null for a null body. The later calls on appConfigResponse
                    // would then throw, and the catch below turns that into an error emission.
                    AppConfig appConfigResponse = (new com.google.gson.Gson()).fromJson(responseBody != null ? responseBody.string() : null, AppConfig.class);
                    List filteredCities;
                    // The method tries to replace the stored city with the server's copy only when
                    // a city is already stored.
                    if(ApiRepository.this.getPreferencesHelper().getCurrentCity() != null) {
                        List cityList = appConfigResponse.getCities();
                        if(cityList != null) {
                            Iterable cities = (Iterable)cityList;
                            Collection matches = (Collection)(new ArrayList());
                            // Keeps the cities whose id equals the stored city's id, re-reading
                            // the stored city on every pass. Example: stored id 7 and server
                            // cities with ids 3, 7 and 12 leave a one-element list holding city 7.
                            Iterator iterator = cities.iterator();

                            Object element;
                            while(iterator.hasNext()) {
                                element = iterator.next();
                                AppConfig.City city = (AppConfig.City)element;
                                int matched = 0;
                                int cityId = city.getId();
                                AppConfig.City currentCity = ApiRepository.this.getPreferencesHelper().getCurrentCity();
                                if(currentCity != null && cityId == currentCity.getId()) {
                                    matched = 1;
                                }

                                if(matched != 0) {
                                    matches.add(element);
                                }
                            }

                            filteredCities = (List)matches;
                        } else {
                            filteredCities = null;
                        }

                        Boolean hasMatches;
                        if(filteredCities != null) {
                            if(filteredCities.isEmpty()) {
                                hasMatches = Boolean.valueOf(false);
                            } else {
                                hasMatches = Boolean.valueOf(true);
                            }
                        } else {
                            hasMatches = null;
                        }

                        // A null cities list and an empty match list both end as false, and in
                        // either case the stored city is kept unchanged.
                        if(hasMatches == null) {
                            hasMatches = Boolean.valueOf(false);
                        }

                        if(hasMatches.booleanValue()) {
                            // Saves only the first match, so if the server listed the same id
                            // twice, just the first entry is stored.
                            ApiRepository.this.getPreferencesHelper().saveCurrentCity((AppConfig.City)CollectionsKt.first(filteredCities));
                        }
                    }

                    // Pickup is stored as a string. Only the exact text "true" selects the pickup
                    // settings; null or any other value selects delivery.
                    if(ApiRepository.this.getPreferencesHelper().getPickup() != null && ApiRepository.this.getPreferencesHelper().getPickup().equals("true")) {
                        appConfigResponse.setSelectedSettings(appConfigResponse.getPickupSettings());
                    } else {
                        appConfigResponse.setSelectedSettings(appConfigResponse.getDeliverySettings());
                    }

                    // The selected settings are set before saving, so the stored configuration
                    // already carries the pickup or delivery choice that later readers see.
                    ApiRepository.this.getPreferencesHelper().saveConfiguration(appConfigResponse);
                    return Observable.just(appConfigResponse);
                } catch (Throwable error) {
                    // Catching Throwable covers URL parsing, network, JSON and null failures
                    // alike, and delivers each as onError instead of throwing out of defer.
                    return Observable.error(error);
                }
            }

            public Object call() {
                return this.fetch();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026)\n            }\n        }");
        return observable;
    }

    public final Observable<SuggestionsResponse> fetchSuggestions(final AppConfig.SuggestionRequest requestPayload) {
        Intrinsics.checkParameterIsNotNull(requestPayload, "requestPayload");
        Observable observable = Observable.defer((Callable)(new Callable() {
            public final Observable<? extends SuggestionsResponse> fetch() {
                try {
                    // The service is at the setting ServerConfig.suggestionsUrl; the path
                    // suggestions/api/4_1/rs/suggest/address is appended segment by segment.
                    HttpUrl requestUrl = HttpUrl.parse(com.talvonix.base.ServerConfig.INSTANCE.getSuggestionsUrl()).newBuilder().addPathSegment("suggestions").addPathSegment("api").addPathSegment("4_1").addPathSegment("rs").addPathSegment("suggest").addPathSegment("address").build();
                    // serializeNulls writes fields whose value is null as explicit JSON nulls
                    // instead of dropping them.
                    RequestBody postBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new com.google.gson.GsonBuilder()).serializeNulls().create().toJson(requestPayload));
                    AppConfig configuration = ApiRepository.this.getPreferencesHelper().getConfiguration();
                    AppConfig.ConfigSection settings;
                    AppConfig.AuthToken suggestionsSettings;
                    String token;
                    // The token comes from the streets section of the configuration saved by
                    // fetchConfig. If no configuration, section or streets entry is present, the
                    // token is null, and the concatenated Authorization header then reads Token
                    // null.
                    if (configuration != null && (settings = configuration.getSection()) != null && (suggestionsSettings = settings.getStreets()) != null) {
                        token = suggestionsSettings.getToken();
                    } else {
                        token = null;
                    }
                    Response response = ApiRepository.this.getHttpClient().newCall((new Request.Builder()).url(requestUrl).method("POST", postBody).addHeader("Content-Type", "application/json").addHeader("Accept", "application/json").addHeader("Authorization", "Token " + token).build()).execute();
                    ResponseBody responseBody = response.body();
                    String body = responseBody != null ? responseBody.string() : null;
                    // As with the config call, the body is parsed whatever the HTTP status.
                    // Observable.just rejects null in RxJava 2, so a null parse result also lands
                    // in the catch below as an error.
                    return Observable.just((new com.google.gson.Gson()).fromJson(body, SuggestionsResponse.class));
                } catch (Throwable error) {
                    return Observable.error(error);
                }
            }

            public Object call() {
                return this.fetch();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026)\n            }\n        }");
        return observable;
    }

    /**
     * All four dependencies are checked for null before being stored, so a failed check throws
     * before the repository exists.
     */
    public ApiRepository(ApiService mAppService, PreferenceStore mPreferencesHelper, RxBus rxEventBus, OkHttpClient httpClient) {
        Intrinsics.checkParameterIsNotNull(mAppService, "mAppService");
        Intrinsics.checkParameterIsNotNull(mPreferencesHelper, "mPreferencesHelper");
        Intrinsics.checkParameterIsNotNull(rxEventBus, "rxEventBus");
        Intrinsics.checkParameterIsNotNull(httpClient, "httpClient");
        this.apiService = mAppService;
        this.preferencesHelper = mPreferencesHelper;
        this.eventBus = rxEventBus;
        this.httpClient = httpClient;
    }
}
