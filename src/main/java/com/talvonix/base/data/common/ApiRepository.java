package com.talvonix.base.data.common;

import com.talvonix.base.ServerConfig;
import com.talvonix.base.data.api.ApiService;
import com.talvonix.base.data.model.remote.response.AppConfigResponse;
import com.talvonix.base.data.model.remote.response.SuggestionsResponse;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.util.RxBus;

import io.c.k;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.aa;
import okhttp3.ab;
import okhttp3.ac;
import okhttp3.ad;
import okhttp3.t;
import okhttp3.v;
import okhttp3.x;

/**
 * Fetches the app config and address suggestions through the raw HTTP client. It keeps the stored
 * city and configuration in step with the server's response.
 */
public final class ApiRepository {
    private final ApiService apiService;
    private final PreferenceStore preferencesHelper;
    private final RxBus eventBus;
    private final x httpClient;

    public final PreferenceStore getPreferencesHelper() {
        return this.preferencesHelper;
    }

    public final x getHttpClient() {
        return this.httpClient;
    }

    /**
     * Deferred, so no request runs until subscription, and each subscription makes a new request.
     * Every throwable is caught inside, and steps after the failing one never run.
     */
    public final k<AppConfigResponse> fetchConfig() {
        k observable = k.a((Callable)(new Callable() {
            public final k<? extends AppConfigResponse> fetch() {
                try {
                    t requestUrl = (new t.a_2()).a("https").d((new URL(ServerConfig.INSTANCE.getBaseUrl())).getHost()).e("mobile_api").e("v2").e("config").a("google_pay", String.valueOf(false)).c();
                    // Synchronous execute, so it blocks the thread that subscribes.
                    ac response = ApiRepository.this.getHttpClient().a((new aa.a_2()).a(requestUrl).b("Content-Type", "application/json").b("Accept", "application/json").b()).a();
                    ad responseBody = response.g();
                    AppConfigResponse appConfigResponse = (new com.google.a.f()).a(responseBody != null ? responseBody.e() : null, AppConfigResponse.class);
                    List filteredCities;
                    // Replaces the stored city with the server's entry that has the same id. If no
                    // entry matches, the stored city stays as it was. A null city list never
                    // reaches saveCurrentCity.
                    if(ApiRepository.this.getPreferencesHelper().getCurrentCity() != null) {
                        List cityList = appConfigResponse.getCities();
                        if(cityList != null) {
                            Iterable cities = (Iterable)cityList;
                            Collection matches = (Collection)(new ArrayList());
                            Iterator iterator = cities.iterator();

                            Object element;
                            while(iterator.hasNext()) {
                                element = iterator.next();
                                AppConfigResponse.City city = (AppConfigResponse.City)element;
                                int matched = 0;
                                int cityId = city.getId();
                                AppConfigResponse.City currentCity = ApiRepository.this.getPreferencesHelper().getCurrentCity();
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

                        if(hasMatches == null) {
                            b.d.b.f.a();
                        }

                        if(hasMatches.booleanValue()) {
                            ApiRepository.this.getPreferencesHelper().saveCurrentCity((AppConfigResponse.City)b.a.g.c(filteredCities));
                        }
                    }

                    // Pickup mode is a stored string compared with exactly "true". A null or any
                    // other value selects the delivery settings.
                    if(ApiRepository.this.getPreferencesHelper().getPickup() != null && ApiRepository.this.getPreferencesHelper().getPickup().equals("true")) {
                        appConfigResponse.setCurrentSettings(appConfigResponse.getPickupSettings());
                    } else {
                        appConfigResponse.setCurrentSettings(appConfigResponse.getDeliverySettings());
                    }

                    // Saved before emitting, because fetchSuggestions reads its token from this
                    // stored configuration.
                    ApiRepository.this.getPreferencesHelper().saveConfiguration(appConfigResponse);
                    return k.a(appConfigResponse);
                } catch (Throwable error) {
                    return k.a((AppConfigResponse) null);
                }
            }

            public Object call() {
                return this.fetch();
            }
        }));
        b.d.b.f.a(observable, "Observable.defer {\n     \u2026)\n            }\n        }");
        return observable;
    }

    /**
     * Deferred like fetchConfig. The token comes from the stored configuration, so it depends on
     * fetchConfig having saved one first.
     */
    public final k<SuggestionsResponse> fetchSuggestions(final AppConfigResponse.SuggestionRequest requestPayload) {
        b.d.b.f.b(requestPayload, "requestPayload");
        k observable = k.a((Callable)(new Callable() {
            public final k<? extends SuggestionsResponse> fetch() {
                try {
                    // Only the host of this literal is used; the path
                    // suggestions/api/4_1/rs/suggest/address is appended segment by segment.
                    t requestUrl = (new t.a_2()).a("https").d((new URL("https://" + "suggestions.dadata.ru/")).getHost()).e("suggestions").e("api").e("4_1").e("rs").e("suggest").e("address").c();
                    ab postBody = ab.a(v.b("application/json; charset=utf-8"), (new com.google.a.g()).a().b().a(requestPayload));
                    AppConfigResponse configuration = ApiRepository.this.getPreferencesHelper().getConfiguration();
                    AppConfigResponse.Settings settings;
                    AppConfigResponse.SuggestionsSettings suggestionsSettings;
                    String token;
                    // If the configuration, its current settings or its suggestions settings is
                    // missing, the token stays null.
                    if (configuration != null && (settings = configuration.getCurrentSettings()) != null && (suggestionsSettings = settings.getSuggestionsSettings()) != null) {
                        token = suggestionsSettings.getToken();
                    } else {
                        token = null;
                    }
                    ac response = ApiRepository.this.getHttpClient().a((new aa.a_2()).a(requestUrl).a("POST", postBody).b("Content-Type", "application/json").b("Accept", "application/json").b("Authorization", "Token " + token).b()).a();
                    ad responseBody = response.g();
                    String body = responseBody != null ? responseBody.e() : null;
                    return k.a((new com.google.a.f()).a(body, SuggestionsResponse.class));
                } catch (Throwable error) {
                    return k.a((SuggestionsResponse) null);
                }
            }

            public Object call() {
                return this.fetch();
            }
        }));
        b.d.b.f.a(observable, "Observable.defer {\n     \u2026)\n            }\n        }");
        return observable;
    }

    public ApiRepository(ApiService mAppService, PreferenceStore mPreferencesHelper, RxBus rxEventBus, x httpClient) {
        b.d.b.f.b(mAppService, "mAppService");
        b.d.b.f.b(mPreferencesHelper, "mPreferencesHelper");
        b.d.b.f.b(rxEventBus, "rxEventBus");
        b.d.b.f.b(httpClient, "httpClient");
        this.apiService = mAppService;
        this.preferencesHelper = mPreferencesHelper;
        this.eventBus = rxEventBus;
        this.httpClient = httpClient;
    }
}
